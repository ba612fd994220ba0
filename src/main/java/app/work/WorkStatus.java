/*
 * Shared success and in-progress instances; a failure instead carries its own error.
 */
package app.work;

public interface WorkStatus {

    SuccessState SUCCESS = new SuccessState();
    InProgressState IN_PROGRESS = new InProgressState();


}
