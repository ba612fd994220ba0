/*
 * Defines a task whose single run method returns a CheckResult.
 */
package unnamed;

public interface Task2 {
   CheckResult run();
}
