/*
 * Provides the app's brand theme, an HTTP logging interceptor and the authentication service. The
 * theme is built by resolving color resources through the given context and converting each to a
 * Compose color. Four of those colors are grouped into message colors, which are fed with the rest
 * into one button-color palette. That palette, together with logo resources and default strings
 * and URLs, makes up the Brand.
 */
package galrira;

import android.content.Context;

import com.eldenex.android.R;
import com.eldenex.feature.authentication.data.service.AuthenticationService;

import androidx.compose.ui.graphics.ColorKt;

import app.ui2.Brand;

import component.ApplicationComponent;

import network.http.RetrofitFactory;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import scope.ModuleScope;

import theme.ButtonColors;
import theme.MessageColors;
import theme.Palettes;

public final class NetworkModule {
  public static Brand provideColorTheme(ApplicationComponent module, Context context) {
    // Context.getColor returns a packed ARGB int, which ColorKt.Color turns into the long form
    // Compose uses for a Color value; each following line repeats this for one resource.
    long accent = ColorKt.Color(context.getColor(R.color.colorAccent));
    long primaryForeground = ColorKt.Color(context.getColor(R.color.primaryForegroundColor));
    long placeholder = ColorKt.Color(context.getColor(R.color.placeholderColor));
    long formfieldBorder = ColorKt.Color(context.getColor(R.color.formfieldBorderColor));
    long primaryButtonForeground = ColorKt.Color(context.getColor(R.color.primaryButtonForegroundColor));
    long primaryButtonBackground = ColorKt.Color(context.getColor(R.color.primaryButtonBackgroundColor));
    long headerForeground = ColorKt.Color(context.getColor(R.color.headerForeground));
    // Converted but not part of the palette.
    ColorKt.Color(context.getColor(R.color.headerInfoBackground));
    long secondaryForeground = ColorKt.Color(context.getColor(R.color.secondaryForegroundColor));
    ColorKt.Color(context.getColor(R.color.secondaryButtonForegroundColor));
    long secondaryButtonBackground = ColorKt.Color(context.getColor(R.color.secondaryButtonBackgroundColor));
    ColorKt.Color(context.getColor(R.color.secondaryBorderColor));
    long disabled = ColorKt.Color(context.getColor(R.color.disabledColor));
    long tertiaryButtonBackground = ColorKt.Color(context.getColor(R.color.tertiaryButtonBackgroundColor));
    long tertiaryButtonForeground = ColorKt.Color(context.getColor(R.color.tertiaryButtonForegroundColor));
    long listItemBackground = ColorKt.Color(context.getColor(R.color.listItemBackground));
    long disabledBackground = ColorKt.Color(context.getColor(R.color.disabledBackground));
    long primaryText = ColorKt.Color(context.getColor(R.color.primaryText));
    long secondaryText = ColorKt.Color(context.getColor(R.color.secondaryText));
    long tertiaryAccent = ColorKt.Color(context.getColor(R.color.tertiaryAccentColor));
    long info = ColorKt.Color(context.getColor(R.color.message_info));
    long error = ColorKt.Color(context.getColor(R.color.message_error));
    long success = ColorKt.Color(context.getColor(R.color.message_success));
    long warning = ColorKt.Color(context.getColor(R.color.message_warning));
    // Built first because the button palette takes it as its last argument; these are positional
    // longs, so a swapped pair still compiles but mixes up which color lands where.
    MessageColors messageColors = Palettes.messageColors(success, warning, error, info);
    // Order here must match the Palettes.buttonColors parameters, not the reading order above; for
    // example tertiaryAccent is passed before disabledBackground though it is read after it.
    ButtonColors colors = Palettes.buttonColors(accent, primaryForeground, placeholder, formfieldBorder,
            primaryButtonForeground, primaryButtonBackground, headerForeground, secondaryForeground,
            secondaryButtonBackground, disabled, tertiaryButtonBackground, tertiaryButtonForeground,
            listItemBackground, tertiaryAccent, disabledBackground, primaryText, secondaryText,
            messageColors);
    // Passes drawable and raw resource ids in the positions Brand.Assets declares.
    Brand.Assets assets = new Brand.Assets(R.drawable.ic_eldenex_blue_logo, R.drawable.ic_eldenex_white_logo,
            R.raw.logo_spinner, R.drawable.ic_ra_rewards, R.drawable.rx_label);
    Brand.Strings strings = new Brand.Strings();
    Brand.Urls urls = new Brand.Urls();
    // The same ButtonColors instance fills both of the first two constructor slots.
    return new Brand(colors, colors, assets, urls, strings);
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor(final RetrofitFactory rf) {
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
    // BASIC logs each request line and the response status, timing and size, without headers or
    // bodies.
    interceptor.level(HttpLoggingInterceptor.Level.BASIC);
    return interceptor;
  }

  public static AuthenticationService provideAuthenticationService(final ModuleScope module, final Retrofit retrofit) {
    // Retrofit builds an implementation of the annotated interface, using the base URL, client and
    // converters already configured on the given instance.
    return retrofit.create(AuthenticationService.class);
  }

}
