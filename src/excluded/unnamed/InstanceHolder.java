package unnamed;

public class InstanceHolder {

    private static volatile Api INSTANCE;
    private static final Object LOCK = new Object();

    /**
     * 设置 Api 的实例
     *
     * @return 当前 Api 的实例
     */
    public static Api setInstance(Api api) {
        api.getLogger(InstanceHolder.class)
                .debug(StringDecoder.decode(""), api.name);
        return INSTANCE = api;
    }

    /**
     * 返回当前的 Api 实例
     *
     * @return 当前的 Api 实例
     */
    public static Api getInstance() {
        if (INSTANCE == null) {
            synchronized (LOCK) {
                if (INSTANCE == null) {
                    INSTANCE = Api.createDefault();
                    INSTANCE.getLogger(InstanceHolder.class)
                            .debug(StringDecoder.decode(""), INSTANCE.name);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 创建一个 Api 实例
     *
     * @param apiClass Api 的实现类
     * @return apiClass 的实例
     */
    public static Api create(Class<? extends Api> apiClass) {
        try {
            return setInstance(apiClass.newInstance());
        } catch (Exception e) {
            throw new IllegalArgumentException(StringDecoder.decode(""), e);
        }
    }
}
