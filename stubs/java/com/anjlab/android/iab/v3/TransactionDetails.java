// Stand-in for the billing library's TransactionDetails; the stand-in has no transactions to describe.
package com.anjlab.android.iab.v3;

public class TransactionDetails {
}
