/*
 * Scanner states whose ordinals TemplateParser compares directly, so their order matters.
 */
package expr.rules;

public enum TemplateState {
    START,
    TEXT,
    TAG
}
