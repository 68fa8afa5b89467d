package app.billing

import account.auth.Credentials
import analytics2.AnalyticsEvent
import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import app.analytics.bridge.AepEventForwarder
import app.analytics.bridge.AnalyticsEventForwarder
import app.auth.interactor.GetAuthStatus
import app.auth.interactor.MultiActionInteractor
import app.cart.interactor.AddNewCreditCardForCustomer
import app.cart.interactor.ApplyPromoCodeToCart
import app.cart.interactor.ApplyRewardToCart
import app.cart.interactor.CheckoutPaymentAnalytics
import app.cart.interactor.CheckoutStartAnalytics
import app.cart.interactor.CreatePayPalExpressToken
import app.cart.interactor.DeletePaymentCard
import app.cart.interactor.GetCart
import app.cart.interactor.GetCheckoutDetails
import app.cart.interactor.GetCheckoutInfo
import app.cart.interactor.GetCustomer
import app.cart.interactor.GetDeliveryOptions
import app.cart.interactor.GetStatesAndLastCart
import app.cart.interactor.PlaceOrder
import app.cart.interactor.RemoveCartItem
import app.cart.interactor.RemovePromoCodeFromCart
import app.cart.interactor.RemoveRewardFromCart
import app.cart.interactor.SetBillingAddress
import app.cart.interactor.SetPaymentDetailsOnCart
import app.cart.interactor.SetPaymentMethodOnCartWithHash
import app.cart.interactor.SetShippingAddress
import app.cart.interactor.SetShippingMethod
import app.cart.interactor.UpdateCartItem
import app.cart.interactor.UpdateCreditCard
import app.cart2.CardInfo2
import app.auth.interceptor.BearerTokenInterceptor
import app.authentication.EldeNexAuthenticationRepository
import app.contract.Labeled
import app.featureflag.repository.FeatureFlagRepositoryImpl
import app.logging.EventSink
import app.logging.Reporter
import app.model.address.Address
import app.model.address.StateRegion
import app.network3.Environment
import app.payment.AuthorizeNetPaymentGateway
import authentication.remote.AuthApi
import authentication.remote.OptionsApi
import cartdata.CartRepositoryImpl
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.eldenex.core.featureflag.data.service.FeatureFlagService
import com.eldenex.feature.authentication.data.service.AuthenticationService
import com.eldenex.feature.authentication.data.service.UserService
import com.eldenex.feature.cart.navigation.navtype.CardInfoNav
import com.eldenex.feature.cart.navigation.navtype.CustomerAddress
import com.eldenex.feature.cart.navigation.navtype.Details
import com.eldenex.feature.cart.viewmodel.CartViewModel
import com.eldenex.feature.cart.viewmodel.ChangePaymentViewModel
import com.eldenex.feature.cart.viewmodel.EditPaymentDetailsViewModel
import com.eldenex.feature.cart.viewmodel.PaymentDetailsViewModel
import com.eldenex.feature.cart.viewmodel.PlaceOrderViewModel
import com.eldenex.feature.cart.viewmodel.ShippingDetailsViewModel
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import featureflag.FeatureFlagUseCase
import featureflag.datastore.DataStoreManagerImpl
import interactor.GetSavedCards
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import net.authorize.acceptsdk.AcceptSDKApiClient
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/**
 * What the cart and checkout tests share: the stand-in server, a session repository on it, the app's cart repository
 * whose GraphQL client sends the signed-in customer's token, and the checkout screens' view models on them.
 */
abstract class CardServerTest {
    protected val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val file = File.createTempFile("flags", ".preferences_pb").apply { delete() }
    /** The analytics events the app sends. */
    protected val events = mutableListOf<AnalyticsEvent>()
    protected lateinit var flags: FeatureFlagRepositoryImpl
    protected lateinit var sessions: EldeNexAuthenticationRepository
    protected lateinit var repository: CartRepositoryImpl
    protected lateinit var reporter: Reporter
    protected lateinit var tracker: AepEventForwarder

    /** The app's card gateway on the Accept SDK (its stand-in), which tokenizes the card for the stand-in server. */
    protected val gateway: AuthApi = AuthorizeNetPaymentGateway(AcceptSDKApiClient.Builder(RuntimeEnvironment.getApplication(), AcceptSDKApiClient.Environment.SANDBOX).build())
    protected val home = Address(0, "Jane", "Doe", null, listOf("12 Main St"), "New York", StateRegion(43, "NY", "New York"), "10001", "2125550101")
    @Before
    fun startTheServer() {
        StubServer.start(0)
        System.setProperty("eldenex.baseUrl", StubServer.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        val environment = Environment.fromSettings()
        val retrofit = Retrofit.Builder().baseUrl(environment.baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).build()
        flags = FeatureFlagRepositoryImpl(
            "app-id", "12.9.0", retrofit.create(FeatureFlagService::class.java),
            DataStoreManagerImpl(PreferenceDataStoreFactory.create(scope = scope) { file }),
            LDClient.init(app, LDConfig.Builder().mobileKey("").build(), LDContext.create("test"), 0)
        )
        sessions = EldeNexAuthenticationRepository(
            app, retrofit.create(AuthenticationService::class.java), retrofit.create(UserService::class.java),
            flags, object : Labeled { override val label = "" }
        )
        reporter = object : Reporter {
            override fun logEvent(event: LinkTrackingEvent) {}
            override fun reportError(error: ErrorEvent) {}
        }
        // The app's GraphQL client sends the signed-in customer's token
        repository = CartRepositoryImpl(
            ApolloClient.Builder().serverUrl("${environment.baseUrl}graphql")
                .okHttpClient(OkHttpClient.Builder().addInterceptor(BearerTokenInterceptor(sessions)).build()).build(),
            app, reporter, sessions
        )
        tracker = AepEventForwarder(object : EventSink { override fun log(aepEventData: AnalyticsEvent) { events += aepEventData } })
    }

    @After
    fun stopTheServer() {
        scope.cancel()
        file.delete()
        StubServer.stop()
        System.clearProperty("eldenex.baseUrl")
    }

    protected fun signIn() = runBlocking {
        sessions.setCurrentUser(sessions.performRequest(Credentials("jane@example.com", "Secret123")).getOrThrow())
    }

    protected fun savedCards(): List<CardInfo2> = runBlocking { GetCustomer(repository, reporter).execute().getOrThrow().cardsList }

    /** The cart screen's view model; Google Pay is not ready on this machine. */
    protected fun cartViewModel() = CartViewModel(
        GetCart(repository), FeatureFlagUseCase(flags), GetAuthStatus(sessions), GetDeliveryOptions(repository),
        GetCheckoutInfo(repository, object : OptionsApi { override suspend fun checkOptions(options: List<String>) = Result.success(false) }, reporter, tracker),
        UpdateCartItem(repository, reporter), RemoveCartItem(repository, reporter, tracker), ApplyPromoCodeToCart(repository, reporter),
        RemovePromoCodeFromCart(repository, reporter), ApplyRewardToCart(repository, reporter), RemoveRewardFromCart(repository, reporter),
        CreatePayPalExpressToken(repository, reporter), SetShippingMethod(repository, reporter), CheckoutStartAnalytics(repository, tracker),
        CheckoutPaymentAnalytics(repository, tracker), tracker, GetSavedCards(repository),
    )

    protected fun shippingDetailsViewModel() = ShippingDetailsViewModel(
        GetCheckoutDetails(reporter, sessions, repository),
        SetShippingAddress(repository, sessions, reporter, tracker), GetAuthStatus(sessions), SavedStateHandle(),
    )

    /** The card form's view model; [isAddNewCard] "Y" is the change-payment list's add-a-card route. */
    protected fun paymentDetailsViewModel(gateway: AuthApi = this.gateway, isAddNewCard: String? = null) = PaymentDetailsViewModel(
        SavedStateHandle(if (isAddNewCard == null) emptyMap() else mapOf("IS_ADD_NEW_CARD" to isAddNewCard)),
        GetCheckoutDetails(reporter, sessions, repository), SetPaymentDetailsOnCart(repository, gateway, reporter, tracker, sessions),
        GetAuthStatus(sessions), AddNewCreditCardForCustomer(repository, gateway),
    )

    protected fun changePaymentViewModel() = ChangePaymentViewModel(
        GetCustomer(repository, reporter), SetPaymentMethodOnCartWithHash(repository, reporter), GetCart(repository),
        GetAuthStatus(sessions), SetBillingAddress(repository, reporter, tracker), CreatePayPalExpressToken(repository, reporter), tracker,
    )

    /** The edit-card route's view model for a saved [card], as the change-payment list hands it on. */
    protected fun editCardViewModel(card: CardInfo2): EditPaymentDetailsViewModel {
        val address = card.billingAddress
        val nav = CardInfoNav(
            Details(card.details.type, card.details.maskedCC, card.details.expirationDate), card.paymentMethodCode, card.publicHash, card.isDefault, card.hash,
            CustomerAddress(address.firstName, address.lastName, address.addressLine2, address.street, address.city,
                com.eldenex.feature.cart.navigation.navtype.StateRegion(address.state.id, address.state.code, address.state.name),
                address.zipCode, address.country, false, false),
        )
        return EditPaymentDetailsViewModel(
            SavedStateHandle(mapOf("EditCard" to nav, "IS_SELECTED_CARD" to false, "CUSTOMER_EMAIL" to "jane@example.com")),
            GetStatesAndLastCart(repository, reporter), GetAuthStatus(sessions), DeletePaymentCard(reporter, sessions, repository),
            UpdateCreditCard(repository), sessions, SetPaymentMethodOnCartWithHash(repository, reporter),
            SetBillingAddress(repository, reporter, tracker), tracker,
        )
    }

    protected fun placeOrderViewModel() = PlaceOrderViewModel(
        GetCart(repository), GetAuthStatus(sessions), FeatureFlagUseCase(flags), GetDeliveryOptions(repository),
        PlaceOrder(repository, tracker, AnalyticsEventForwarder(reporter), sessions),
        MultiActionInteractor(sessions), GetCustomer(repository, reporter),
    )
}
