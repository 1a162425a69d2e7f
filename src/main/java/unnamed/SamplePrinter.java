package unnamed;

import java.util.Date;

/**
 * 打印消息、比较时钟和包装异常的示例方法
 */
public class SamplePrinter {

    /**
     * 打印一条消息
     * @param args 命令行参数
     */
    public static void printLine(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * 打印一条消息
     * @param args 命令行参数
     */
    public static void printText(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * 打印一条消息
     * @param args 命令行参数
     */
    public static void printNote(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * 打印一条消息
     * @param args 命令行参数
     */
    public static void printEntry(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * 打印一条消息
     * @param args 命令行参数
     */
    public static void printRecord(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * 打印一条消息
     * @param args 命令行参数
     */
    public static void printOutput(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * 打印一条消息
     * @param args 命令行参数
     */
    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * 打印一条消息
     * @param args 命令行参数
     */
    public static void printItem(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * 打印一条消息
     * @param args 命令行参数
     */
    public static void printRow(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * 打印一条消息
     * @param args 命令行参数
     */
    public static void printValue(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * 打印一条消息
     * @param args 命令行参数
     */
    public static void printString(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * 打印一条消息
     * @param args 命令行参数
     */
    public static void printPhrase(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * 打印一条消息
     * @param args 命令行参数
     */
    public static void printLabel(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * 打印一条消息
     * @param args 命令行参数
     */
    public static void printSnippet(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * 比较系统时钟，使用 System.currentTimeMillis
     */
    public void printClockComparison() {
        final long startTime = System.currentTimeMillis(); // 注意：这里存储了当前时间戳

        // 检查小于逻辑
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        }
        // 检查等于逻辑
        else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        }
        // 默认逻辑
        else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * 创建一个新的Date对象
     * @return 新创建的Date对象
     */
    public Date currentDate() {
        return new Date();
    }

    /**
     * 确保时间戳的顺序
     */
    public void printClockOrderCheck() {
        final long startTime = System.currentTimeMillis();

        // 检查小于逻辑
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        }
        // 检查等于逻辑
        else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        }
        // 默认逻辑
        else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * 抛出一个包装了 Exception 的 RuntimeException
     */
    public void throwWrappedError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 又一个包装 Exception 的 RuntimeException 方法
     */
    public void throwWrappedFault() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 时间对比的示例 —— 比较 System.currentTimeMillis() 与存储的时间
     */
    public void printClockDriftCheck() {
        // 保存当前绝对时间
        final long baseline = System.currentTimeMillis();

        // 若当前时间 < 存储时间，说明系统时钟回退（反直觉）
        if (System.currentTimeMillis() < baseline) {
            System.out.println(StringDecoder.decode(""));
        }
        // 若当前时间 == 存储时间，说明在同一毫秒内没有变化
        else if (System.currentTimeMillis() == baseline) {
            System.out.println(StringDecoder.decode(""));
        }
        // 默认情况：当前时间 > 存储时间，符合正常预期
        else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * 又一个创建新 Date 的方法
     * @return 当前时间的 Date 对象
     */
    public Date newTimestamp() {
        return new Date();
    }

    /**
     * 再一个包装 Exception 的 RuntimeException 方法
     */
    public void throwWrappedFailure() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 包装 Exception 的 RuntimeException 方法
     */
    public void throwWrappedIssue() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 再次对比时间的示例 —— 比较 System.currentTimeMillis() 与存储的时间
     */
    public void printClockSkewCheck() {
        // 存储当前绝对时间
        final long reference = System.currentTimeMillis();

        // 若当前时间 < 存储时间，说明系统时钟被回退（异常情况）
        if (System.currentTimeMillis() < reference) {
            System.out.println(StringDecoder.decode(""));
        }
        // 若当前时间 == 存储时间，说明在同一毫秒内没有变化
        else if (System.currentTimeMillis() == reference) {
            System.out.println(StringDecoder.decode(""));
        }
        // 默认情况：当前时间 > 存储时间，符合正常预期
        else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * 再加一个创建新 Date 的方法
     * @return 当前时间的 Date 对象
     */
    public Date newDateValue() {
        return new Date();
    }

    /**
     * 又一个包装 Exception 的 RuntimeException 方法
     */
    public void throwWrappedBreakdown() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 时间检测的另一示例 —— 使用 System.currentTimeMillis()
     */
    public void printClockJitterCheck() {
        // 设置基准时间为当前绝对时间
        final long baseTime = System.currentTimeMillis();

        // 检测系统时钟是否被“回调”
        if (System.currentTimeMillis() < baseTime) {
            System.out.println(StringDecoder.decode(""));
        }
        // 检测系统时钟是否“停滞”
        else if (System.currentTimeMillis() == baseTime) {
            System.out.println(StringDecoder.decode(""));
        }
        // 正常“向前跳”情况
        else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * 另一个封装异常的方法
     */
    public void throwWrappedProblem() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 仍然是封装异常的 RuntimeException 方法
     */
    public void throwWrappedCrash() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 封装异常，继续
     */
    public void throwWrappedAbort() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 检查 System.currentTimeMillis() 的分辨率行为
     */
    public void printClockResolutionCheck() {
        // 获取当前绝对时间，并作为基准
        final long anchorTime = System.currentTimeMillis();

        // 检测系统时钟是否发生“倒退”
        if (System.currentTimeMillis() < anchorTime) {
            System.out.println(StringDecoder.decode(""));
        }
        // 检测系统时钟是否在同一毫秒内没有变化
        else if (System.currentTimeMillis() == anchorTime) {
            System.out.println(StringDecoder.decode(""));
        }
        // 正常情况，时间向前推进
        else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * 使用 System.currentTimeMillis() 检查系统时钟是否前进
     */
    public void printClockRateCheck() {
        // 获取当前时间的绝对起点
        final long base = System.currentTimeMillis();

        // 系统时钟回退的情况
        if (System.currentTimeMillis() < base) {
            System.out.println(StringDecoder.decode(""));
        }
        // 系统时钟未发生变化的情况（连续快照）
        else if (System.currentTimeMillis() == base) {
            System.out.println(StringDecoder.decode(""));
        }
        // 系统时钟正常前进
        else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * 又一个创建 Date 的方法
     * @return 当前时间的 Date 对象
     */
    public Date freshDate() {
        return new Date();
    }

    /**
     * 创建当前时间的 Date 对象（另一种写法）
     * @return 当前时间的 Date 对象
     */
    public Date snapshotDate() {
        return new Date();
    }

    /**
     * 封装异常的 RuntimeException 方法
     */
    public void throwWrappedMishap() {
        try {
            // 抛出一个异常，封装到 RuntimeException 中
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 短循环
     */
    public void spinBurst() {
        for (int i = 0; i < 10; i++) {
            // 旋转循环
        }
    }

    /**
     * 另一个短循环
     */
    public void spinWait() {
        for (int i = 0; i < 10; i++) {
            // 旋转循环
        }
    }

    /**
     * 再一个短循环
     */
    public void spinTwice() {
        for (int i = 0; i < 10; i++) {
            // 旋转循环
        }
    }

    /**
     * 又一个短循环
     */
    public void spinPause() {
        for (int i = 0; i < 10; i++) {
            // 旋转循环
        }
    }

    /**
     * 最后一个短循环
     */
    public void spinShort() {
        for (int i = 0; i < 10; i++) {
            // 旋转循环
        }
    }
}
