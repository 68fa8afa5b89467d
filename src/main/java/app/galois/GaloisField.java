/*
 * Builds arithmetic tables for a binary extension field GF(size) from a reduction polynomial, and
 * exposes six preset fields as constants. The constructor fills expTable with successive powers of
 * 2 and fills logTable as its inverse. multiply then turns a product into a sum of logarithms
 * modulo size-1. GaloisPolynomial objects keep a reference to their field and use these tables for
 * coefficient arithmetic and printing.
 */
package app.galois;

public final class GaloisField
{
    public static final GaloisField FIELD_4201  = new GaloisField(0x1069, 4096, 1);
    public static final GaloisField FIELD_1033  = new GaloisField(0x409,  1024, 1);
    public static final GaloisField FIELD_67    = new GaloisField(0x43,   64,   1);
    public static final GaloisField FIELD_19    = new GaloisField(0x13,   16,   1);
    public static final GaloisField FIELD_285   = new GaloisField(0x11d,  256,  0);
    public static final GaloisField FIELD_301   = new GaloisField(0x12d,  256,  1);

    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPolynomial zeroPoly;

    public final int primitivePoly;
    public final int generatorBase;
    public final int size;

    public GaloisField(int primitive, int size, int b) {
        this.primitivePoly = primitive;
        this.size = size;
        this.generatorBase = b;

        this.expTable = new int[size];
        this.logTable = new int[size];

        // exponent table: successive powers of the generator, reduced by the primitive polynomial
        int x = 1;
        // Example for FIELD_19 (0x13, size 16): the values run 1, 2, 4, 8, then 16 reaches size,
        // and 16 ^ 0x13 = 3, so expTable[4] = 3.
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x *= 2; // generator 2
            if (x >= size) {
                x ^= primitive;
                x &= size-1;
            }
        }

        // the zero polynomial:
        zeroPoly = new GaloisPolynomial(this, new int[]{0});

        // logarithm table (the inverse of the exponent table):
        for (int i = 0; i < size-1; i++) { // logTable[0] == 0 but should never be used
            logTable[expTable[i]] = i;
        }

        new GaloisPolynomial(this, new int[]{1});
    }

    /**
     * Multiplies two numbers in GF(size)
     */
    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }

        // Example in FIELD_19: for 2 * 8 the logs are 1 and 3, their sum is 4, and expTable[4] =
        // 3. Taking the sum mod size-1 matches the cycle length of the powers.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    @Override
    public final String toString() {
        return "GF(0x" + Integer.toHexString(primitivePoly) + ',' + size + ')';
    }
}
