package app.animation;

import android.view.View;

import com.dynatrace.android.callback.Callback;
import com.eldenex.android.home.RefillFragment;
import com.eldenex.android.refill.RxReceiptFragment;
import com.eldenex.android.shop.ValreZoFragment;
import com.eldenex.logic.refill.RefillViewModel;

import app.binding.OffersSearchBinding;

/**
 * Click host shared by three screens; the id picks the screen: 1 RefillFragment (clear the scanned
 * refills), 2 RxReceiptFragment (the receipt's closing button: the receipt is done), 6
 * ValreZoFragment (clear the offer search).
 */
public final class SecurityInfoClickListener implements View.OnClickListener {
    public final Object target;
    public final int id;

    public SecurityInfoClickListener(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        Callback.onClick_ENTER(view);
        try {
            switch (id) {
                case 1: {
                    RefillViewModel viewModel = ((RefillFragment) target).getViewModel();
                    // The same reset the receipt step makes: the list, the last code and the
                    // badge go, and the scanner shows again.
                    viewModel.getScannedRefills().clear();
                    viewModel.setBarcode(null);
                    viewModel.getResetScanner().setValue(true);
                    break;
                }
                case 2:
                    ((RxReceiptFragment) target).getViewModel().successState.setValue(true);
                    break;
                case 6: {
                    ValreZoFragment fragment = (ValreZoFragment) target;
                    OffersSearchBinding binding = fragment.binding;
                    fragment.setSearchText("");
                    if (binding != null) {
                        binding.edSearch.setText("");
                        binding.searchResultsHeader.setVisibility(View.GONE);
                    }
                    break;
                }
                default:
                    throw new IllegalArgumentException("no click case " + id);
            }
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
