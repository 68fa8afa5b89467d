package app.messages;

import android.app.Dialog;
import android.view.View;

import com.dynatrace.android.callback.Callback;

import app.rewards.conversion.ConversionPointsSheet;

/**
 * Click handler shared by several screens' submit buttons; the id picks the case. 1: the points
 * conversion sheet's convert button hands the amount typed to the sheet's host and closes the
 * sheet. 5: closes the dialog it was made for (the Rx store dialog's OK button).
 */
public final class SubmitClickListener implements View.OnClickListener {
    private final Object target;
    private final int id;

    public SubmitClickListener(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        Callback.onClick_ENTER(view);
        try {
            switch (id) {
                case 1: {
                    ConversionPointsSheet sheet = (ConversionPointsSheet) target;
                    ConversionPointsSheet.ConversionPointsHost host = sheet.host;
                    if (host != null && sheet.binding != null) {
                        host.updateSummary(host.parsePoints(sheet.binding.editText.getText().toString()));
                    }
                    sheet.dismiss();
                    break;
                }
                case 5:
                    ((Dialog) target).dismiss();
                    break;
                default:
                    break;
            }
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
