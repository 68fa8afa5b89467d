/*
 * Mutable cursor for TemplateParser: the current state and the start index of the open segment.
 */
package expr.rules;

public final class ParseState {
    public int position;
    public TemplateState state;
}
