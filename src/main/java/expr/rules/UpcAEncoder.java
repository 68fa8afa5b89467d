/*
 * Encodes UPC-A by rejecting any other format and asking the writer for EAN_13, with content
 * LogMessageBuilder.concat("0", str). d casts writer to al.j_2, so it needs the writer set by the
 * no-argument constructor.
 */
package expr.rules;

import app.interop.LogMessageBuilder;

public final class UpcAEncoder implements vk.e_2 {
    public final Object writer;

    public UpcAEncoder(String str, p6.m_2 delimiters) {
        this.writer = TemplateParser.parseTemplate(str, delimiters);
    }

    @Override
    public final xk.b_2 d(String str, vk.a_2 format, int i, int i2) {
        if (format != vk.a_2.UPC_A) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got " + format);
        }
        return ((al.j_2) this.writer).d(LogMessageBuilder.concat("0", str), vk.a_2.EAN_13, i, i2);
    }

    public UpcAEncoder() {
        this.writer = new al.j_2();
    }
}
