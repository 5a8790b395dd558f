/*
 * Runs queued Runnables one after another on a Handler, each after its own delay. run() appends a
 * task with the delay set by the preceding delay() call, or 100 ms. start() schedules the head of
 * the queue. Each message runs and removes the head, then schedules the new head with that task's
 * delay. The handler holds the queue only weakly, and release() clears that link so pending
 * messages do nothing.
 */
package app.timing;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Queue;

public class DelayedTaskRunner {

    private static class Task{
        public Runnable runnable;
        public long delay;
    }

    /**
     * 稍后运行队列
     */
    public Queue<Task> queue;

    public void release(){
        handler.release();
        handler = null;
        queue.clear();
        queue = null;
    }

    private static class QueueHandler extends Handler{

        public WeakReference<Queue<Task>> queueRef;

        public QueueHandler(Queue<Task> queue) {
            this.queueRef = new WeakReference<>(queue);
        }

        public void release(){
            queueRef.clear();
            queueRef = null;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if(queueRef == null) return;
            Queue<Task> queue = queueRef.get();
            if(queue == null) return;
            Task task = queue.poll();
            // A task's delay is the wait before it runs, so the next message is scheduled with the
            // new head's delay, not this task's.
            task.runnable.run();
            task = queue.peek();
            if(task == null){
                return;
            }
            this.sendEmptyMessageDelayed(1, task.delay);
        }
    }

    public QueueHandler handler;

    public DelayedTaskRunner(){
        queue = new LinkedList<>();
    }

    public final long initialDelay = 100;

    public long nextDelay = initialDelay;

    public DelayedTaskRunner run(Runnable runnable){
        Task task = new Task();
        task.delay = nextDelay;
        task.runnable = runnable;
        queue.offer(task);
        // Resetting means delay() applies only to the next run(). For example,
        // delay(500).run(a).run(b) gives a 500 ms and b 100 ms.
        nextDelay = initialDelay;
        return this;
    }

    public void start(){
        if(handler != null){
            throw new IllegalStateException("It can only be started once");
        }
        // The no-argument Handler binds to the calling thread's Looper, so start() must run on a
        // thread that has one, and every task then runs on that thread.
        handler = new QueueHandler(queue);
        // At least one run() must precede start(): with an empty queue the head is null and the
        // next line throws.
        Task task = queue.peek();
        handler.sendEmptyMessageDelayed(1, task.delay);
    }

    public DelayedTaskRunner delay(long delay){
        this.nextDelay = delay;
        return this;
    }

}
