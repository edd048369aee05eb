// Stand-in for Play Billing's BillingFlowParams (obfuscated name e_2) as the shop fills it: e =
// the products to buy (a_2: product details and offer token), d = the subscription update (b_2),
// the remaining fields as the code sets them.
package u0;

import com.google.android.gms.internal.play_billing.O_2;

import java.util.ArrayList;

public final class e_2 {

    public boolean a;
    public String b;
    public String c;
    public b_2 d;
    public O_2 e;
    public ArrayList f;
    public boolean g;

    public static final class a_2 {

        public final g_2 a;
        public final String b;

        public a_2(a_3 builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static final class a_3 {
            public g_2 a;
            public String b;
        }
    }

    public static final class b_2 {
        public String a;
        public String b;
        public int c;
    }
}
