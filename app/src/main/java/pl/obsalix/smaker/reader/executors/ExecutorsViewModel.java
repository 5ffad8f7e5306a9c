/*
 * BaseViewModel subclass with no members; ExecutorsViewModelFactory sets its state.
 */
package pl.obsalix.smaker.reader.executors;

import viewmodel.BaseViewModel;

public final class ExecutorsViewModel extends BaseViewModel {
}
