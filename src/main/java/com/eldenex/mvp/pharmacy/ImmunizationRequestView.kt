package com.eldenex.mvp.pharmacy

import android.os.Bundle
import com.eldenex.mvp.MvpView
import com.eldenex.mvp.pharmacy.model.ImmunizationType
import com.eldenex.mvp.store.StoreCardModel
import com.eldenex.mvp.store.StoreCardStyle

/** The immunization request screen as [ImmunizationRequestPresenter] drives it. */
interface ImmunizationRequestView : MvpView {
    fun onImmunizationTypesLoaded(list: List<ImmunizationType>?)

    fun dialPhoneNumber(str: String?)

    fun onStoreSelected(storeCard: StoreCardModel, backgroundColor: StoreCardStyle, isSelected: Boolean)

    fun updateSubmitButton()

    fun openLocalStore(bundle: Bundle?)

    fun openLocationAccess(bundle: Bundle?)
}
