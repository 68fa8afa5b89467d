/*
 * Iterable view of a string split by the options' separator predicate. Each iterator call builds a
 * new SplittingIterator from the stored options and string, so passes are independent. toString
 * walks one such iterator and prints the pieces as a bracketed list: "a,b" split on ',' gives "[a,
 * b]", and a split with no pieces gives "[]".
 */
package support.core;

import java.io.IOException;
import java.util.Iterator;

public final class Splitter implements Iterable {
    public final SplitterOptions options;
    public final CharSequence sequence;

    public Splitter(SplitterOptions splitterOptions, String str) {
        this.options = splitterOptions;
        this.sequence = str;
    }

    @Override
    public final Iterator iterator() {
        SplitterOptions splitterOptions = this.options;
        return new SplittingIterator(splitterOptions.strategy, splitterOptions, this.sequence);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        Iterator it = iterator();
        try {
            if (((AbstractSplitIterator) it).advance()) {
                Object nextToken = ((AbstractSplitIterator) it).nextToken();
                // getClass dereferences the token, so a null token throws NullPointerException
                // here rather than appending "null".
                nextToken.getClass();
                ((Appendable) sb).append(nextToken instanceof CharSequence ? (CharSequence) nextToken : nextToken.toString());
                while (((AbstractSplitIterator) it).advance()) {
                    ((Appendable) sb).append((CharSequence) ", ");
                    Object nextToken2 = ((AbstractSplitIterator) it).nextToken();
                    nextToken2.getClass();
                    ((Appendable) sb).append(nextToken2 instanceof CharSequence ? (CharSequence) nextToken2 : nextToken2.toString());
                }
            }
            sb.append(']');
            return sb.toString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
