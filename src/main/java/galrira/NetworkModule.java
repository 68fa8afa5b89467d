package galrira;

import android.content.Context;

import com.eldenex.android.R;
import com.eldenex.feature.authentication.data.service.AuthenticationService;

import app.ui2.Brand;

import component.ApplicationComponent;

import network.http.RetrofitFactory;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import scope.ModuleScope;

import theme.ButtonColors;
import theme.MessageColors;

public final class NetworkModule implements vy.a_2 {
  /**
   * Every colour resource is read and converted to a long colour value, including some that never
   * reach the palette.
   */
  public static Brand provideColorTheme(ApplicationComponent module, Context context) {
    long accent = c3.e_2.b(context.getColor(R.color.colorAccent));
    long primaryForeground = c3.e_2.b(context.getColor(R.color.primaryForegroundColor));
    long placeholder = c3.e_2.b(context.getColor(R.color.placeholderColor));
    long formfieldBorder = c3.e_2.b(context.getColor(R.color.formfieldBorderColor));
    long primaryButtonForeground = c3.e_2.b(context.getColor(R.color.primaryButtonForegroundColor));
    long primaryButtonBackground = c3.e_2.b(context.getColor(R.color.primaryButtonBackgroundColor));
    long headerForeground = c3.e_2.b(context.getColor(R.color.headerForeground));
    // Converted but not part of the palette.
    c3.e_2.b(context.getColor(R.color.headerInfoBackground));
    long secondaryForeground = c3.e_2.b(context.getColor(R.color.secondaryForegroundColor));
    // Converted and discarded, like the header info background above.
    c3.e_2.b(context.getColor(R.color.secondaryButtonForegroundColor));
    long secondaryButtonBackground = c3.e_2.b(context.getColor(R.color.secondaryButtonBackgroundColor));
    c3.e_2.b(context.getColor(R.color.secondaryBorderColor));
    long disabled = c3.e_2.b(context.getColor(R.color.disabledColor));
    long tertiaryButtonBackground = c3.e_2.b(context.getColor(R.color.tertiaryButtonBackgroundColor));
    long tertiaryButtonForeground = c3.e_2.b(context.getColor(R.color.tertiaryButtonForegroundColor));
    long listItemBackground = c3.e_2.b(context.getColor(R.color.listItemBackground));
    long disabledBackground = c3.e_2.b(context.getColor(R.color.disabledBackground));
    long primaryText = c3.e_2.b(context.getColor(R.color.primaryText));
    long secondaryText = c3.e_2.b(context.getColor(R.color.secondaryText));
    long tertiaryAccent = c3.e_2.b(context.getColor(R.color.tertiaryAccentColor));
    long info = c3.e_2.b(context.getColor(R.color.message_info));
    long error = c3.e_2.b(context.getColor(R.color.message_error));
    long success = c3.e_2.b(context.getColor(R.color.message_success));
    long warning = c3.e_2.b(context.getColor(R.color.message_warning));
    // Order is success, warning, error, info; it differs from the order of the lines above.
    MessageColors messageColors = new MessageColors(success, warning, error, info);
    // Argument order is positional: tertiaryAccent comes before disabledBackground, unlike the
    // read order.
    ButtonColors colors = new ButtonColors(accent, primaryForeground, placeholder, formfieldBorder,
            primaryButtonForeground, primaryButtonBackground, headerForeground, secondaryForeground,
            secondaryButtonBackground, disabled, tertiaryButtonBackground, tertiaryButtonForeground,
            listItemBackground, tertiaryAccent, disabledBackground, primaryText, secondaryText,
            messageColors);
    Brand.Assets assets = new Brand.Assets(R.raw.rite_aid_logo_spinner);
    Brand.Strings strings = new Brand.Strings();
    Brand.Urls urls = new Brand.Urls();
    // The same palette is passed twice, so both colour slots of the brand match.
    return new Brand(colors, colors, assets, urls, strings);
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor(final RetrofitFactory rf) {
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
    // BASIC logs request and response lines only, never headers or bodies.
    interceptor.level(HttpLoggingInterceptor.Level.BASIC);
    return interceptor;
  }

  public static AuthenticationService provideAuthenticationService(final ModuleScope module, final Retrofit retrofit) {
    // Retrofit builds the service implementation from the interface's annotations.
    return retrofit.create(AuthenticationService.class);
  }

}
