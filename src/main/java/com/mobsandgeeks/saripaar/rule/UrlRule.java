/*
 * Checks a string against the Url annotation's allowed schemes and fragment setting. It splits the
 * string with UrlValidator's patterns and tests scheme, authority, path, query and fragment in
 * turn, returning false at the first failure. A UrlValidator is built or borrowed only for its
 * allowed-scheme set and option flags, which the method reads directly.
 */
package com.mobsandgeeks.saripaar.rule;

import com.mobsandgeeks.saripaar.AnnotationRule;
import com.mobsandgeeks.saripaar.annotation.Url;

import validator.DomainValidator;
import validator.InetAddressValidator;
import validator.UrlValidator;

import java.util.Locale;
import java.util.regex.Matcher;

public class UrlRule extends AnnotationRule<Url, String> {

    public UrlRule(Url rulAnnotation) {
        super(rulAnnotation);
    }

    @Override
    public boolean isValid(String text) {
        String[] myAllowedSchemes = mRuleAnnotation.schemes();
        // Flag 4 rejects URLs that carry a fragment
        long newFlags = mRuleAnnotation.allowFragments() ? 0L : 4L;
        UrlValidator urlValidator;
        // newFlags take effect only when schemes are listed. Otherwise the options of
        // DEFAULT_URL_VALIDATOR apply, including its fragment rule.
        if (myAllowedSchemes != null && myAllowedSchemes.length > 0) {
            urlValidator = new UrlValidator(myAllowedSchemes, newFlags);
        } else {
            urlValidator = UrlValidator.DEFAULT_URL_VALIDATOR;
        }

        if (text == null) {
            return false;
        }
        Matcher urlMatcher = UrlValidator.URL_PATTERN.matcher(text);
        if (!urlMatcher.matches()) {
            return false;
        }
        String scheme = urlMatcher.group(2);
        // The scheme is lower-cased before the set lookup, so "HTTP" is tested as "http".
        if (scheme == null || !UrlValidator.SCHEME_PATTERN.matcher(scheme).matches()) {
            return false;
        }
        long options = urlValidator.options;
        // Flag 1 allows every scheme, otherwise the scheme must be in the allowed set
        if ((options & 1L) == 0L
                && !urlValidator.allowedSchemes.contains(scheme.toLowerCase(Locale.ENGLISH))) {
            return false;
        }
        String authority = urlMatcher.group(4);
        if (!"file".equals(scheme) || !"".equals(authority)) {
            if (authority == null) {
                return false;
            }
            try {
                authority = DomainValidator.unicodeToASCII(authority);
            } catch (IllegalArgumentException e) {
                // Keep the authority as it was given
            }
            Matcher authorityMatcher = UrlValidator.AUTHORITY_PATTERN.matcher(authority);
            if (!authorityMatcher.matches()) {
                return false;
            }
            String hostLocation = authorityMatcher.group(1);
            // Flag 8 also accepts local host names
            DomainValidator domainValidator = (options & 8L) > 0L
                    ? DomainValidator.DOMAIN_VALIDATOR_WITH_LOCAL
                    : DomainValidator.DOMAIN_VALIDATOR;
            // The host passes if it is either a valid domain or a literal IP address.
            if (!domainValidator.isValid(hostLocation)
                    && !InetAddressValidator.VALIDATOR.isValid(hostLocation)) {
                return false;
            }
            String port = authorityMatcher.group(2);
            if (port != null && !UrlValidator.PORT_PATTERN.matcher(port).matches()) {
                return false;
            }
            String extra = authorityMatcher.group(3);
            // Anything left in the authority after host and port, apart from whitespace, makes the
            // URL invalid.
            if (extra != null && extra.trim().length() > 0) {
                return false;
            }
        }
        String path = urlMatcher.group(5);
        if (path == null || !UrlValidator.PATH_PATTERN.matcher(path).matches()) {
            return false;
        }
        int slash2Count = UrlValidator.countToken("//", path);
        // Flag 2 allows double slashes in the path
        if ((options & 2L) == 0L && slash2Count > 0) {
            return false;
        }
        int slashCount = UrlValidator.countToken("/", path);
        int dot2Count = UrlValidator.countToken("..", path);
        // This rejects paths where ".." could climb above the root. For "/a/../b" there are 3
        // slashes and one "..": 3-0-1=2 > 1, so it passes. For "/../a" the result is 2-0-1=1 <= 1,
        // so it fails.
        if (dot2Count > 0 && slashCount - slash2Count - 1 <= dot2Count) {
            return false;
        }
        String query = urlMatcher.group(7);
        if (query != null && !UrlValidator.QUERY_PATTERN.matcher(query).matches()) {
            return false;
        }
        // A fragment makes the URL invalid only when flag 4 is set.
        return urlMatcher.group(9) == null || (options & 4L) == 0L;

    }

}
