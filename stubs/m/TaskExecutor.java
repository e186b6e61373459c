// Stand-in for androidx.arch.core's TaskExecutor, the base class of m.c_2.
package m;

public abstract class TaskExecutor {
}
