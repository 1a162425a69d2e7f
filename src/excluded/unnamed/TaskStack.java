package unnamed;

import com.alipay.sdk.widget.e;

import java.util.Stack;

/**
 * 任务堆栈
 */
public class TaskStack {

    /** 待执行任务的堆栈 */
    private Stack<e> tasks = new Stack<>();

    /**
     * 将任务压入堆栈
     * @param task 要执行的任务
     */
    public void push(e task) {
        tasks.push(task);
    }

    /**
     * 从堆栈中弹出任务
     * @return 弹出的任务，堆栈为空时抛出 EmptyStackException
     */
    public e pop() {
        return tasks.pop();
    }

    /**
     * 对所有任务调用 leiting() 后清空堆栈
     */
    public void runAll() {
        if(this.isEmpty()) return;

        for(e t : tasks) {
            t.leiting();
        }
        tasks.clear(); // 执行完毕后清空堆栈
    }


    /**
     * 检查堆栈是否为空
     * @return 如果堆栈为空则返回true，否则返回false
     */
    public boolean isEmpty() {
        return tasks.isEmpty();
    }
}
