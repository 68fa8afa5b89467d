/*
 * Single-method callback interface whose implementers receive onReady with no arguments.
 */
package app.layout;

public interface LayoutListener {
	void onReady();
}
