package pl.obsalix.smaker;

/**
 * Describes the operation executed by the dialogs host
 * */
public abstract class DialogOperation {

}
