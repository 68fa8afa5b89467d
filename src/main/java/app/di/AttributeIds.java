/*
 * Groups four constant int arrays, holding two, two, six and two values, as public static fields.
 */
package app.di;

public final class AttributeIds {
    public static final int ATTR_IDS_FIRST[] = { 2130969950, 2130969951 };

    public static final int ATTR_IDS_SECOND[] = { 2130969220, 2130969501 };

    public static final int ATTR_IDS_THIRD[] = { 2130969019, 2130969020,
            2130969021, 2130969022, 2130969023,
            2130969024 };

    public static final int ATTR_IDS_FOURTH[] = { 2130968753, 2130968967 };
}
