/*
 * Interface that runs a Task, which supplies one value, and returns that value.
 */
package app.task;

public interface TaskRunner {

  interface Task<T> {
    T execute();
  }

  <T> T runTask(Task<T> task);
}
