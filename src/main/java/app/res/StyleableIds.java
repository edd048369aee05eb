/*
 * Holds fixed attribute id arrays grouped by name, with one public static final array per group.
 * Callers share the same array instances, and the class keeps no other state and has no methods.
 */
package app.res;

public final class StyleableIds
{
  public static final int[] frameAttrs = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
  public static final int[] mainAttrs = { 16843173, 16843551, 16844359, 2130903088, 2130903235 };
  public static final int[] paddingAttrs = { 2130903202, 2130903203, 2130903204, 2130903205, 2130903206, 2130903207, 2130903208 };
  public static final int[] shadowAttrs = { 16843173, 16844052 };
  public static final int[] textAttrs = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903200, 2130903209, 2130903210, 2130903211, 2130903406 };
}
