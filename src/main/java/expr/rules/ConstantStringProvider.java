/*
 * Literal template text: returns the stored string and ignores both the lookup and the registry
 * passed in.
 */
package expr.rules;


public final class ConstantStringProvider implements StringProvider {
    public final String value;

    public ConstantStringProvider(String str) {
        this.value = str;
    }

    @Override
    public final String getString(ValueLookup dataContext, FunctionRegistry functionRegistry) {
        return this.value;
    }
}
