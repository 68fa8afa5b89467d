/*
 * Splits a template into an ordered list of literal and tag segments with a three-state scanner.
 * For example, "Hi {{name}}!" yields a ConstantStringProvider "Hi ", a PathStringProvider for name
 * and a ConstantStringProvider "!".
 */
package expr.rules;

import java.util.ArrayList;

public final class TemplateParser {
    public static final kotlin.Pair DEFAULT_DELIMITERS = new kotlin.Pair("{{", "}}");

    public static ArrayList parseTemplate(String str, kotlin.Pair delimiters) {
        ArrayList arrayList = new ArrayList();
        // Null or empty input yields an empty list.
        if (str != null && !str.isEmpty()) {
            int length = str.length();
            ParseState parseState = new ParseState();
            parseState.position = 0;
            parseState.state = TemplateState.START;
            int index = 0;
            while (index < length) {
                // Branches on ordinals 0 START, 1 TEXT and 2 TAG, so reordering TemplateState
                // changes the parse.
                int stateIndex = parseState.state.ordinal();
                if (stateIndex != 0) {
                    if (stateIndex != 1) {
                        if (stateIndex == 2 && str.substring(index).startsWith((String) delimiters.getSecond())) {
                            // The tag's path is the text between the end of the opening delimiter
                            // and this closing one, so "{{name}}" gives name.
                            arrayList.add(new PathStringProvider(str.substring(parseState.position + ((String) delimiters.getFirst()).length(), index)));
                            parseState.state = TemplateState.START;
                            // indexOf finds the delimiter at index itself, so this line plus the
                            // increment below moves two characters past its start.
                            index = str.indexOf((String) delimiters.getSecond(), index) + 1;
                        }
                        index++;
                    } else {
                        if (str.substring(index).startsWith((String) delimiters.getFirst())) {
                            int i = parseState.position;
                            // An empty literal between two adjacent tags is not added.
                            if (i != index) {
                                arrayList.add(new ConstantStringProvider(str.substring(i, index)));
                            }
                            parseState.state = TemplateState.TAG;
                            parseState.position = index;
                            index = str.indexOf((String) delimiters.getFirst(), index) + 1;
                        }
                        index++;
                    }
                } else if (str.substring(index).startsWith((String) delimiters.getFirst())) {
                    parseState.state = TemplateState.TAG;
                    parseState.position = index;
                    index = str.indexOf((String) delimiters.getFirst(), index) + 1;
                    index++;
                } else {
                    parseState.state = TemplateState.TEXT;
                    parseState.position = index;
                    index++;
                }
            }
            int finalState = parseState.state.ordinal();
            // an unterminated tag invalidates the whole template
            if (finalState == 2) {
                return new ArrayList();
            }
            // Flushes trailing literal text after the last tag, or the whole text of a template
            // with no tags.
            if (finalState == 1) {
                arrayList.add(new ConstantStringProvider(str.substring(parseState.position, index)));
            }
        }
        return arrayList;
    }
}
