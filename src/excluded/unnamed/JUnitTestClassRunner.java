/*
 * Runs each @Test method of the test class as its own test and checks the class setup before any
 * test runs. validateClass runs every check in turn and adds each problem to one shared error
 * list. computeTestMethods returns the @Test methods. runChild either reports a method as ignored
 * or runs the statement that methodBlock builds for it. methodBlock creates a new test instance
 * for each method and wraps the method call in layers, one after another, so each later layer sits
 * outside the earlier ones. describeChild caches one description per method in a concurrent map.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Ignore;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.Description;
import org.junit.runners.model.InitializationError;

/**
 * 按测试方法构建并运行语句的测试运行器。
 */
public class JUnitTestClassRunner extends TestClassRunner<TestMethod> {

    /**
     * Filled only when needed by describeChild and read from it, and it can be reached from
     * several threads.
     */
    private final ConcurrentHashMap<TestMethod, Description> descriptions = new ConcurrentHashMap<TestMethod, Description>();

    public JUnitTestClassRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    private void validateRules(List<Throwable> errors) {
        Validators.rulesValidator.validate(testClass(), errors);
    }

    /**
     * Wraps the statement in each MethodRule of the target, skipping any object that is also in
     * the TestRule list so that it is applied once, by wrapRules. Each rule wraps the result of
     * the one before it, so the last rule in the list ends up outermost.
     */
    private Statement applyRules(TestMethod method, List<TestRule> rules, Object target, Statement result) {
        //测试方法/类级规则处理
        for (MethodRule each : getMethodRules(target))
            if (!rules.contains(each))
                result = each.apply(result, method, target);
        return result;
    }

    /**
     * 返回一个 {@link Statement} 来运行所有 {@link MethodRule}s 和 {@link TestRule}s。
     */
    private Statement withRules(TestMethod method, Object target, Statement statement) {
        // Rules are collected once, and that same list filters the method rules and then builds
        // RunRules.
        List<TestRule> testRules = getTestRules(target);
        Statement result = statement;
        result = applyRules(method, testRules, target, result);
        // Method rules go on first, so TestRules end up outside them.
        return wrapRules(method, testRules, result);
    }

    private Statement wrapRules(TestMethod method, List<TestRule> rules, Statement
            result) {
        // With no TestRules the statement comes back as it is, with no extra wrapper.
        return rules.isEmpty() ? result : new RunRules(result, rules, describeChild
                (method));
    }

    private boolean hasExpectedException(Test annotation) {
        return getExpectedException(annotation) != null;
    }

    private Class<? extends Throwable> getExpectedException(
            Test annotation) {
        // Test.None is the annotation's default for "no exception expected", so it counts the same
        // as having no annotation.
        if (annotation == null || annotation.expected() == Test.None.class)
            return null;
        else
            return annotation.expected();
    }

    private List<MethodRule> getMethodRules(Object test) {
        return collectMethodRules(test);
    }

    /**
     * 读取 @Test 的 timeout，注解为空时返回 0。
     */
    private long getTimeout(Test annotation) {
        if (annotation == null)
            return 0;
        return annotation.timeout();
    }

    /**
     * 如果测试类型只有一个构造函数，则返回true
     */
    private boolean hasSingleConstructor() {
        // Class.getConstructors returns only public constructors, so non-public ones are not
        // counted.
        return testClass().javaClass().getConstructors().length == 1;
    }

    public String testName(TestMethod method) {
        return method.getName();
    }

    public void validateInstanceMethods(List<Throwable> errors) {
        validateConstructors(errors);
        validateTestMethodParameters(errors);
    }

    public void validateStaticMethods(List<Throwable> errors) {
        Validators.staticValidator.validate(testClass(), errors);
    }

    /**
     * 校验 @After、@Before 和 @Test 方法，并要求至少有一个测试方法。
     */
    @Deprecated
    public void validateLifecycleMethods(List<Throwable> errors) {
        validateAnnotatedMethods(After.class, false, errors);
        validateAnnotatedMethods(Before.class, false, errors);
        validateTestMethods(errors);
        // A class with no @Test method at all is reported as an error.
        if (getTestAnnotatedMethods().size() == 0)
            errors.add(new Exception(Messages.getMessage("")));
    }

    /**
     * 测试类是非静态内部类时记录错误。
     */
    public void validateClassRules(List<Throwable> errors) {
        // createTest calls the constructor with no arguments, but a non-static inner class
        // constructor also needs an enclosing instance.
        if (testClass().isNonStaticInnerClass()) {
            StringBuilder message = new StringBuilder();
            message.append(Messages.getMessage(""))
                    .append(testClass().getName()).append(Messages.getMessage(""));
            errors.add(new Exception(message.toString()));
        }
    }

    /**
     * 测试类的构造函数不止一个时记录错误。
     */
    public void validateConstructors(List<Throwable> errors) {
        if (!hasSingleConstructor()) {
            String gripe = Messages.getMessage("");
            errors.add(new Exception(gripe));
        }
    }

    /**
     * 校验 @Test 方法。
     */
    public void validateTestMethods(List<Throwable> errors) {
        validateAnnotatedMethods(Test.class, false, errors);
    }

    /**
     * 非内部类的唯一构造函数带有参数时记录错误。
     */
    public void validateTestMethodParameters(List<Throwable> errors) {
        // Checked only when there is exactly one public constructor, because validateConstructors
        // already reports the other case and validateClassRules reports inner classes.
        if (!testClass().isNonStaticInnerClass()
                && hasSingleConstructor()
                && (testClass().constructor().getParameterTypes().length != 0)) {
            String message = Messages.getMessage("");
            errors.add(new Exception(message));
        }
    }

    public Statement withAfters(TestMethod m, Object target, Statement statement) {
        List<TestMethod> afters = testClass().getAnnotatedMethods(After.class);
        // If there are no @After methods, no RunAfters wrapper is added.
        return afters.isEmpty() ? statement : new RunAfters(statement, afters, target);
    }

    public Statement withBefores(TestMethod m, Object target, Statement statement) {
        List<TestMethod> befores = testClass().getAnnotatedMethods(Before.class);
        // If there are no @Before methods, no RunBefores wrapper is added.
        return befores.isEmpty() ? statement : new RunBefores(statement, befores, target);
    }

    @Deprecated
    public Statement withTimeout(TestMethod m, Object target, Statement statement) {
        // The value is in milliseconds. Zero, from a missing annotation or the default, or any
        // negative value leaves the statement unwrapped. For example, timeout = 500 wraps it in
        // FailOnTimeout with a 500 ms limit.
        long timeout = getTimeout(m.getAnnotation(Test.class));
        if (timeout <= 0) {
            return statement;
        }
        return FailOnTimeout.builder()
                .withTimeout(timeout, TimeUnit.MILLISECONDS)
                .build(statement);
    }

    @Override
    public void validateClass(List<Throwable> errors) {
        // Checks keep running after an error, so every problem goes into one list and is reported
        // together.
        super.validateClass(errors);
        validateClassRules(errors);
        validateInstanceMethods(errors);
        validateLifecycleMethods(errors);
        validateStaticMethods(errors);
        validateRules(errors);
    }

    /**
     * 返回{@link List}的方法（可能是空的）的带注释的{@code @Test}
     */
    public List<TestMethod> getTestAnnotatedMethods() {
        return testClass().getAnnotatedMethods(Test.class);
    }

    @Override
    public List<TestMethod> computeTestMethods() {
        return getTestAnnotatedMethods();
    }

    public Object createTest() throws Exception {
        // Calls the constructor with no arguments; validateTestMethodParameters reports a single
        // constructor that takes parameters.
        return testClass().constructor().newInstance();
    }

    @Override
    public Description describeChild(TestMethod method) {
        // Looks up first, then stores with putIfAbsent without a lock, so the map keeps whichever
        // description was stored first.
        Description description = descriptions.get(method);
        if (description == null) {
            description = Description.createTestDescription(testClass().javaClass(),
                    testName(method), method.getAnnotations());
            descriptions.putIfAbsent(method, description);
        }

        return description;
    }

    public List<TestRule> getTestRules(Object target) {
        // Values from @Rule fields come first, then return values from @Rule methods, and only
        // those of type TestRule are kept.
        List<TestRule> result = testClass().getAnnotatedFieldValues(target,
                Rule.class, TestRule.class);

        result.addAll(testClass().getAnnotatedMethodValues(target, Rule.class,
                TestRule.class));

        return result;
    }

    @Override
    public boolean isIgnored(TestMethod child) {
        // Only the presence of @Ignore matters.
        return child.getAnnotation(Ignore.class) != null;
    }

    public Statement methodBlock(final TestMethod method) {
        Object test;
        // If creating the instance throws, the error becomes a Fail statement, so it shows up as
        // this test's failure and the other tests still run.
        try {
            test = new ReflectiveCallable() {
                @Override
                public Object runReflectiveCall() throws Throwable {
                    return createTest();
                }
            }.run();
        } catch (Throwable e) {
            return new Fail(e);
        }

        // The method call is the innermost layer. The expected-exception check wraps only the
        // call, timeout wraps both, then befores, afters and rules go on outside in that order.
        Statement statement = methodInvoker(method, test);
        statement = possiblyExpectException(method, test, statement);
        statement = withTimeout(method, test, statement);
        statement = withBefores(method, test, statement);
        statement = withAfters(method, test, statement);
        statement = withRules(method, test, statement);
        return statement;
    }

    /**
     * 返回执行 {@code method} 的 {@link Statement}
     */
    public Statement methodInvoker(TestMethod method, Object test) {
        return new InvokeMethod(method, test);
    }

    /**
     * 返回一个在 {@link Statement} 下执行的 {@link Statement}:
     * 方法，并处理 {@link Test#expected()}
     */
    public Statement possiblyExpectException(TestMethod method,
                                                Object test, Statement next) {
        Test annotation = method.getAnnotation(Test.class);
        // If no expected exception is declared, next is returned unchanged.
        return hasExpectedException(annotation) ? new ExpectException(next, getExpectedException(annotation)) : next;
    }

    /**
     * 在给定测试中返回用@{@link Rule}注释的字段和方法，
     * 并将它们收集在一起。
     *
     * @return a list of MethodRules that can be applied to the
     * method being executed
     */
    public List<MethodRule> collectMethodRules(Object test) {
        // Same collection order as getTestRules, kept to MethodRule values.
        List<MethodRule> rules = testClass().getAnnotatedFieldValues(test,
                Rule.class, MethodRule.class);

        rules.addAll(testClass().getAnnotatedMethodValues(test, Rule.class,
                MethodRule.class));
        return rules;
    }

    @Override
    public void runChild(TestMethod method, RunNotifier notifier) {
        Description description = describeChild(method);
        // An ignored method is reported with its description, and no test instance is created for
        // it.
        if (isIgnored(method))
            notifier.fireTestIgnored(description);
        else
            runLeaf(methodBlock(method), description, notifier);
    }
}
