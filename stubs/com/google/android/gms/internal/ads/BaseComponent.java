// Stand-in for the ads SDK's base of its components.
package com.google.android.gms.internal.ads;

public class BaseComponent {
}
