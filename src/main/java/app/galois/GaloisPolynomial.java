/*
 * Represents a polynomial with coefficients in a GaloisField, stored from the highest degree down
 * to the constant term. The constructor strips leading zero coefficients, so coefficients[0] is
 * nonzero unless the polynomial is the single constant 0; getDegree and isZero depend on that
 * normal form. addOrSubtract XORs aligned coefficients. multiplyByMonomial scales each coefficient
 * with the field's multiply and shifts by padding zeros. toString prints coefficients as powers of
 * a, using the field's log table.
 */
package app.galois;

public final class GaloisPolynomial
{
    /**
     * Coefficients of the polynomial, ordered from most significant coefficient to constant term.
     */
    public final int[] coefficients;

    public final GaloisField field;

    /**
     * An empty array is rejected, and all-zero input of any length collapses to {0}. For example,
     * {0, 0, 5, 1} becomes {5, 1} with degree 1. When no stripping is needed the caller's array is
     * kept as is, so later writes to it change this polynomial.
     */
    public GaloisPolynomial(GaloisField field, int coefficients[]) {

        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int coefficientsLength = coefficients.length;

        if (coefficientsLength > 1 && coefficients[0] == 0) {
            // Leading term must be non-zero for anything except the constant polynomial "0"
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[] {0};
            } else {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients,
                        firstNonZero,
                        this.coefficients,
                        0,
                        this.coefficients.length);
            }
        } else {
            this.coefficients = coefficients;
        }
    }

    /** The degree of this polynomial */
    public final int getDegree() {
        return coefficients.length - 1;
    }

    /** true iff this polynomial is the monomial "0" */
    public final boolean isZero() {
        // Checking only the first coefficient is enough, because the constructor leaves a leading
        // zero only in the {0} case.
        return coefficients[0] == 0;
    }


    public final GaloisPolynomial addOrSubtract(GaloisPolynomial other) {
        // GaloisField does not override equals, so this compares field identity: both polynomials
        // must use the same GaloisField instance.
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException(
                    "GenericGFPolys do not have same GenericGF field");
        }
        // A zero operand makes this return the other polynomial object itself, not a new one.
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }

        int[] largerCoefficients = coefficients;
        int[] smallerCoefficients = other.coefficients;
        if (largerCoefficients.length <= smallerCoefficients.length) {
            int[] temp = largerCoefficients;
            largerCoefficients = smallerCoefficients;
            smallerCoefficients = temp;
        }
        int[] sumDiff = new int[largerCoefficients.length];
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        // Copy high-order terms only found in higher-degree polynomial's coefficients
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);

        // Example: {1, 2, 3} and {4, 5} give lengthDiff 1 and sumDiff {1, 2^4, 3^5} = {1, 6, 6}.
        // If the leading terms cancel, as in {3, 1} + {3, 2} = {0, 3}, the constructor normalizes
        // the result to {3}.
        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            // addition and subtraction are both XOR in GF(2^n)
            sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
        }

        return new GaloisPolynomial(field, sumDiff);
    }


   public final GaloisPolynomial multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        GaloisField field = this.field;
        if (coefficient == 0) {
            return field.zeroPoly;
        }
        int[] coefficients = this.coefficients;
        int size = coefficients.length;
        // The extra degree slots stay 0 from array initialization, which multiplies by x^degree.
        // Example in FIELD_19: {1, 2} with degree 2 and coefficient 3 gives {3, 6, 0, 0}, since 2
        // * 3 = expTable[1+4] = 6.
        int[] product = new int[size + degree];
        for (int i = 0; i < size; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new GaloisPolynomial(field, product);
    }

    @Override
    public final String toString() {
        if (isZero()) {
            return "0";
        }
        StringBuilder result = new StringBuilder(8 * getDegree());
        for (int degree = getDegree(); degree >= 0; degree--) {
            int coefficient = coefficients[coefficients.length - 1 - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    if(degree == getDegree()) {
                        result.append("-");
                    } else {
                        result.append(" - ");
                    }
                    coefficient = -coefficient;
                } else {
                    if (result.length() > 0) {
                        result.append(" + ");
                    }
                }
                // A coefficient of 1 is left out except on the constant term; any other
                // coefficient prints as a power of a taken from logTable. For example, in FIELD_19
                // coefficient 3 at degree 2 prints as a^4x^2.
                if (degree == 0 || coefficient != 1) {
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    int alphaPower = field.logTable[coefficient];
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }
}
