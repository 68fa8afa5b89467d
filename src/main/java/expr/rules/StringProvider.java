package expr.rules;

import data.DataContext;

/**
 * Produces a string from a data context and its functions.
 */
public interface StringProvider {
    String getString(DataContext dataContext, FunctionRegistry functionRegistry);
}
