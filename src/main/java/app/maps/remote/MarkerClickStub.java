/*
 * Handles a marker click from the remote map for the first call code only. It reads the clicked
 * marker, takes the store number from the marker id, flags the fragment as changing pickup, stores
 * the matching Store as selected, and sends an ActionLocalStoreToStoreDetails through
 * ContextStrings.
 */
package app.maps.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.eldenex.android.localriteaid.LocalStoreFragment;
import com.eldenex.core.localriteaid.Store;
import com.eldenex.logic.localriteaid.LocalStoreViewModel;

import bridge.RxActionsBinding;
import app.interop.LogMessageBuilder;
import app.localstore.ActionLocalStoreToStoreDetails;
import navigation.ContextStrings;
import callbacks.MapClickListener;
import markers.MarkerHandleWrapper;
import ipc.BinderStub;
import ipc.MarkerDelegate;
import ipc.MarkerDelegateFactory;
import ipc.ParcelUtil;

public abstract class MarkerClickStub extends BinderStub {
   public MarkerClickStub(java.lang.String binderDescriptor) {
      super(binderDescriptor);
   }

   @Override
   public final boolean dispatchTransaction(final int transactCode, final Parcel parcel_in, Parcel parcel_out)
         throws RemoteException {
      if (transactCode != IBinder.FIRST_CALL_TRANSACTION)
         return false;


      final IBinder raw = parcel_in.readStrongBinder();
      final MarkerDelegate marker = MarkerDelegateFactory.asInterface(raw);
      ParcelUtil.enforceInterface(parcel_in);

      // actual application logic...
      MapClickListener impl = (MapClickListener)(this);
      final MarkerHandleWrapper mwrap = new MarkerHandleWrapper(marker);

      // The fragment is reached through the listener's binding, which must be an RxActionsBinding
      // holding a LocalStoreFragment; otherwise a ClassCastException is thrown.
      LocalStoreFragment svc = (LocalStoreFragment) ((RxActionsBinding) impl.binding).fragment;
      String msg = LogMessageBuilder.build("marker ", mwrap.getId());
      System.out.println(msg);
      svc.changePickupSelected = true;

      // the store number follows a 14-character prefix in the marker id
      String id = mwrap.getId();
      if (id != null) {
         // An id shorter than 14 characters makes substring throw StringIndexOutOfBoundsException.
         String substring = id.substring(14);
         id = substring;
      } else {
         id = null;
      }

      svc.selectedStore = svc.findStoreByNumber(id);
      String numberText = mwrap.getId();
      int storeNumber = 0;
      // For example, an id made of 14 prefix characters followed by 1234 gives storeNumber 1234. A
      // null id leaves it at 0, and non-digit text makes Integer.parseInt throw
      // NumberFormatException.
      if (numberText != null) {
         numberText = numberText.substring(14);
         storeNumber = Integer.parseInt(numberText);
      }

      final LocalStoreViewModel vm = svc.getViewModel();
      final String markerId = mwrap.getId();
      String storeId = markerId != null ? markerId.substring(14) : null;
      Store store = svc.findStoreByNumber(storeId);

      // The action carries the parsed number, the view model's changePickup value and the Store
      // found for the same id.
      final ActionLocalStoreToStoreDetails action = new ActionLocalStoreToStoreDetails(storeNumber, vm.changePickup, store);
      ContextStrings.from(svc).send(action);

      parcel_out.writeNoException();
      return true;
   }

}
