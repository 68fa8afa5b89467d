/*
 * Unchecked exception with an optional message and cause. MarkerHandleWrapper wraps each
 * RemoteException from its delegate in one of these.
 */
package maps.parcel;

public final class IllegalBranchException extends RuntimeException {

    public IllegalBranchException() {
		super();
	}

    public IllegalBranchException(String paramString, Throwable paramThrowable) {
		super(paramString, paramThrowable);
	}

    public IllegalBranchException(Throwable paramThrowable) {
		super(paramThrowable);
	}

}
