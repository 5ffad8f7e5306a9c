/*
 * Stand-in for ObjectBox's Transaction on machines without its native library (Arm): only the type
 * the generated cursors' constructors name. The in-memory store has no native transactions, so
 * none is ever made (BoxStore.runInTx/callInTx hold its write lock instead).
 */
package io.objectbox;

public class Transaction {

    private Transaction() {
    }
}
