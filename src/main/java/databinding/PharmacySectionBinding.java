package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.eldenex.android.R;

/**
 * View binding of the prescription details screen (layout fragment_rx_details): the drug image and
 * name, the prescription's labelled fields, the refill button and the two compose areas (the
 * banner and the courtesy refill actions).
 */
public final class PharmacySectionBinding {
    public final CoordinatorLayout rxDetailsContainer;
    public final ComposeView composeView;
    public final ImageView rxDrugImage;
    public final TextView rxNameOnly;
    public final TextView rxMedicationDescription;
    public final TextView rxDateWritenText;
    public final TextView rxDateExpiryText;
    public final TextView rxPatientPaidText;
    public final TextView rxRefillsText;
    public final TextView rxDaysSupplyText;
    public final TextView rxNdcText;
    public final TextView rxQuantityDispensed;
    public final TextView rxQuantityReaming;
    public final TextView rxDirections;
    public final ComposeView composeViewAcr;
    public final Button rxRefillsButton;

    private PharmacySectionBinding(View root) {
        rxDetailsContainer = (CoordinatorLayout) root;
        composeView = root.findViewById(R.id.compose_view);
        rxDrugImage = root.findViewById(R.id.rx_drug_image);
        rxNameOnly = root.findViewById(R.id.rx_name_only);
        rxMedicationDescription = root.findViewById(R.id.rx_medication_description);
        rxDateWritenText = root.findViewById(R.id.rx_date_writen_text);
        rxDateExpiryText = root.findViewById(R.id.rx_date_expiry_text);
        rxPatientPaidText = root.findViewById(R.id.rx_patient_paid_text);
        rxRefillsText = root.findViewById(R.id.rx_refills_text);
        rxDaysSupplyText = root.findViewById(R.id.rx_days_supply_text);
        rxNdcText = root.findViewById(R.id.rx_ndc_text);
        rxQuantityDispensed = root.findViewById(R.id.rx_quantity_dispensed);
        rxQuantityReaming = root.findViewById(R.id.rx_quantity_reaming);
        rxDirections = root.findViewById(R.id.rx_directions);
        composeViewAcr = root.findViewById(R.id.compose_view_acr);
        rxRefillsButton = root.findViewById(R.id.rx_refills_button);
    }

    /** Binds the inflated fragment_rx_details root. */
    public static PharmacySectionBinding bind(View root) {
        return new PharmacySectionBinding(root);
    }
}
