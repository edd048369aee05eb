// Stand-in for the Play services annotation androidx.annotation.RecentlyNonNull (shipped with the
// consent and ads SDKs, not with androidx.annotation): marks a value that is never null.
package androidx.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
