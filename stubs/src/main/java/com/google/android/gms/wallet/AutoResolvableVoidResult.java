// Stand-in for Google Pay / Google Wallet (com.google.android.gms:play-services-wallet), which no registry here serves:
// the empty result of a wallet call.
package com.google.android.gms.wallet;

public final class AutoResolvableVoidResult {
}
