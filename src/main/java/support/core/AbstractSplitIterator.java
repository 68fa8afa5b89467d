/*
 * Lazily splits a character sequence into strings at characters a predicate accepts, producing one
 * token per request through a small state machine. advance computes a token only when none is
 * waiting, stores it in next and moves offset past the separator. nextToken hands that token out
 * and resets the state, so the following call computes afresh. hasNext and next just route to
 * these two methods, so calling hasNext repeatedly never skips a token. The scan reads the
 * predicate and sequence through the SplittingIterator subclass, and offset, limit and state are
 * shared by all calls.
 */
package support.core;

import app.fragments.support.InstallationsComponentFactory;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class AbstractSplitIterator implements Iterator {
    /**
     * Token computed by advance and not yet handed out; null otherwise.
     */
    public String next;
    /**
     * Index where the next scan starts; -1 once the final token has been produced.
     */
    public int offset;
    public final boolean omitEmptyStrings;
    // 1 = next token ready, 2 = not computed yet, 3 = done, 4 = failed
    public int state = 2;
    public final CharSequence toSplit;
    /**
     * Tokens still allowed before the remainder is returned whole; it starts at Integer.MAX_VALUE,
     * so in practice it is unlimited.
     */
    public int limit;

    public AbstractSplitIterator(SplitterOptions splitterOptions, CharSequence charSequence) {
        this.offset = 0;
        CharPredicate trimmer = splitterOptions.trimmer;
        this.omitEmptyStrings = splitterOptions.omitEmptyStrings;
        this.limit = Integer.MAX_VALUE;
        this.toSplit = charSequence;
    }

    /**
     * Returns whether a token is available and computes one only in state 2; state 1 answers true
     * at once and state 3 answers false, without touching offset.
     */
    public final boolean advance() {
        int state = this.state;
        // State 4 is set when a computation starts and replaced only when it finishes, so seeing
        // it here means an earlier computation threw or this call re-entered advance.
        if (state == 4) {
            throw new IllegalStateException();
        }
        int currentState = state - 1;
        String returnValue = null;
        if (state == 0) {
            throw null;
        }
        if (currentState != 0) {
            if (currentState != 2) {
                // Marked failed until a token is found, so an exception below leaves the iterator
                // unusable rather than half-advanced.
                this.state = 4;
                int start = this.offset;
                while (true) {
                    int end = this.offset;
                    if (end != -1) {
                        // Only a SplittingIterator reaches here; any other subclass fails this
                        // cast with a ClassCastException.
                        SplittingIterator iterator = (SplittingIterator) this;
                        CharSequence sequence = iterator.toSplit;
                        int length = sequence.length();
                        // An offset outside 0..length skips the scan and falls through to the
                        // IndexOutOfBoundsException below.
                        if (end >= 0 && end <= length) {
                            // Look for the next separator, -1 when there is none
                            while (true) {
                                if (end >= length) {
                                    end = -1;
                                    break;
                                }
                                char charAt = sequence.charAt(end);
                                if (((CharPredicate) iterator.strategy.request).matches(charAt)) {
                                    break;
                                }
                                end++;
                            }
                            CharSequence toSplit = this.toSplit;
                            int nextOffset;
                            // With no separator left, the token runs to the end and offset becomes
                            // -1, so the next advance reports done.
                            if (end == -1) {
                                end = toSplit.length();
                                this.offset = -1;
                                nextOffset = -1;
                            } else {
                                nextOffset = end + 1;
                                this.offset = nextOffset;
                            }
                            // If the offset has not moved past the token start, it is stepped one
                            // character further (or to -1 past the end) and the scan repeats, so
                            // the loop cannot stall on one position.
                            if (nextOffset == start) {
                                nextOffset++;
                                this.offset = nextOffset;
                                if (nextOffset > toSplit.length()) {
                                    this.offset = -1;
                                }
                                continue;
                            }
                            if (start < end) {
                                toSplit.charAt(start);
                            }
                            if (start < end) {
                                toSplit.charAt(end - 1);
                            }
                            // Example with separator ',' on "a,,b": tokens start at 0, 2 and 3,
                            // giving "a", "" and "b". With omitEmptyStrings the empty piece 2..2
                            // is skipped and scanning restarts from offset 3.
                            if (this.omitEmptyStrings && start == end) {
                                start = this.offset;
                                continue;
                            }
                            int limit = this.limit;
                            // On the last allowed token the piece is widened to the rest of the
                            // sequence and offset is set to -1, so any later separators stay
                            // inside it.
                            if (limit == 1) {
                                end = toSplit.length();
                                this.offset = -1;
                                if (end > start) {
                                    toSplit.charAt(end - 1);
                                }
                            } else {
                                this.limit = limit - 1;
                            }
                            returnValue = toSplit.subSequence(start, end).toString();
                            break;
                        }
                        String message;
                        // For example, offset 5 on a 4-character sequence gives "index (5) must
                        // not be greater than size (4)".
                        if (end >= 0) {
                            if (length < 0) {
                                String concat3 = InstallationsComponentFactory.concatWithInt("negative size: ", length);
                                throw new IllegalArgumentException(concat3);
                            }
                            message = Preconditions.lenientFormat(
                                "%s (%s) must not be greater than size (%s)", "index", end, length);
                        } else {
                            message = Preconditions.lenientFormat("%s (%s) must not be negative", "index", end);
                        }
                        throw new IndexOutOfBoundsException(message);
                    }
                    // Offset -1 means the sequence is exhausted; state 3 makes this call and every
                    // later one return false.
                    this.state = 3;
                    break;
                }
                this.next = returnValue;
                // next stays null when done.
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final boolean hasNext() {
        return advance();
    }

    /**
     * Hands out the waiting token, resetting state to 2 so the next call scans again, and clears
     * next; throws NoSuchElementException once the sequence is done.
     */
    public final Object nextToken() {
        if (advance()) {
            this.state = 2;
            String result = this.next;
            this.next = null;
            return result;
        }
        throw new NoSuchElementException();
    }

    public final void unsupportedRemove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object next() {
        return nextToken();
    }

    @Override
    public final void remove() {
        unsupportedRemove();
        throw null;
    }
}
