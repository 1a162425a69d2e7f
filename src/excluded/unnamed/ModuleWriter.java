/*
 * Records module data from visitor calls into separate byte buffers, resolving names to constant
 * indexes through the shared SymbolTable as each call arrives. Each visit method except
 * visitMainClass appends one entry to its buffer and adds one to the matching count, so the count
 * and the buffer describe the same entries. writeTo then emits the constructor's header values,
 * each count followed by its buffer, and the optional package and main-class attributes.
 * attributeCount, computeSize and writeTo all use the same packageCount and mainClassIndex tests,
 * so they agree on which optional attributes exist.
 */
package unnamed;

/**
 * A {@link ModuleVisitor} that collects module data into byte buffers and writes it out as attributes.
 */
public final class ModuleWriter extends ModuleVisitor {

    private final SymbolTable symbolTable;

    /**
     * The constructor receives these three values already as indexes, while the visit methods
     * resolve their strings through symbolTable themselves.
     */
    private final int moduleNameIndex;
    private final int moduleFlags;
    private final int moduleVersionIndex;

    /**
     * Each count field holds the number of entries in the buffer declared after it, and writeTo
     * emits the count directly before that buffer's bytes.
     */
    private int requireCount;
    private final ByteBuilder requireBuffer;

    private int exportsCount;
    private final ByteBuilder exportBuffer;

    private int opensCount;
    private final ByteBuilder openBuffer;

    private int useCount;
    private final ByteBuilder useBuffer;

    private int providesCount;
    private final ByteBuilder providesBuffer;

    private int packageCount;
    private final ByteBuilder packagesBuffer;

    /**
     * Stays 0 until visitMainClass runs, and a value of 0 is read as no main class.
     */
    private int mainClassIndex;

    public ModuleWriter(
            final SymbolTable symbolTable,
            final int name,
            final int access,
            final int version) {
        super(458752);
        this.symbolTable = symbolTable;
        this.moduleNameIndex = name;
        this.moduleFlags = access;
        this.moduleVersionIndex = version;

        this.requireBuffer = new ByteBuilder();
        this.exportBuffer = new ByteBuilder();
        this.openBuffer = new ByteBuilder();
        this.useBuffer = new ByteBuilder();
        this.providesBuffer = new ByteBuilder();
        this.packagesBuffer = new ByteBuilder();
    }

    @Override
    public void visitEnd() {
        // empty method body
    }

    @Override
    public void visitRequire(final String module, final int access, final String version) {
        requireBuffer.put(symbolTable.addConstantModule(module).index);
        requireBuffer.put(access);
        // A null version is stored as index 0 instead of a UTF-8 constant.
        requireBuffer.put(version == null ? 0 : symbolTable.addConstantUtf8(version));
        requireCount++;
    }

    @Override
    public void visitExport(
            final String packaze, final int access, final String... modules) {
        exportBuffer.put(symbolTable.addConstantPackage(packaze).index);
        exportBuffer.put(access);
        // A null modules array writes a count of 0, the same as an empty array, so the entry ends
        // right after the access flags.
        if (modules == null) {
            exportBuffer.put(0);
        } else {
            exportBuffer.put(modules.length);
            for (final String module : modules) {
                exportBuffer.put(symbolTable.addConstantModule(module).index);
            }
        }
        exportsCount++;
    }

    @Override
    public void visitOpen(final String packaze, final int access, final String... modules) {
        openBuffer.put(symbolTable.addConstantPackage(packaze).index);
        openBuffer.put(access);
        // Uses the same null handling as visitExport: with no target modules, the count is 0.
        if (modules == null) {
            openBuffer.put(0);
        } else {
            openBuffer.put(modules.length);
            for (final String module : modules) {
                openBuffer.put(symbolTable.addConstantModule(module).index);
            }
        }
        opensCount++;
    }

    @Override
    public void visitUse(final String use) {
        useBuffer.put(symbolTable.addConstantClass(use).index);
        useCount++;
    }

    @Override
    public void visitProvide(final String provide, final String... providers) {
        providesBuffer.put(symbolTable.addConstantClass(provide).index);
        // The provider count comes before the provider indexes, with one class constant for each
        // provider.
        providesBuffer.put(providers.length);
        for (final String provider : providers) {
            providesBuffer.put(symbolTable.addConstantClass(provider).index);
        }
        providesCount++;
    }

    // ---------------------------------------------------------------------------------------------
    // Utility methods: compute attribute sizes, copy them into a ByteBuilder, etc.
    // ---------------------------------------------------------------------------------------------

    /**
     * Returns the number of attributes this writer emits: always one, plus one if packages were
     * visited and one if a main class was set.
     *
     * @return the number of attributes.
     */
    public int attributeCount() {
        return 1 + (packageCount > 0 ? 1 : 0) + (mainClassIndex > 0 ? 1 : 0);
    }

    /**
     * Returns the total size in bytes of the attributes written by {@link #writeTo}, headers
     * included.
     *
     * @return the size of the attributes.
     */
    public int computeSize() {
        // Registers the header name constant through the same call that writeTo later makes for
        // this attribute.
        symbolTable.addConstantUtf8(StringDecoder.decode(""));
        // Each attribute is counted here as 6 bytes more than the length writeTo records for it
        // (22 against 16, 8 against 2 and 8 against 2), covering the name index and the length
        // written ahead of the counted body. Example: buffers of 6, 0, 0, 0 and 0 bytes plus a
        // 4-byte packagesBuffer give 28 + 12 = 40.
        int size =
                22 + requireBuffer.length + exportBuffer.length + openBuffer.length + useBuffer.length
                        + providesBuffer.length;
        if (packageCount > 0) {
            symbolTable.addConstantUtf8(StringDecoder.decode(""));
            size += 8 + packagesBuffer.length;
        }
        if (mainClassIndex > 0) {
            symbolTable.addConstantUtf8(StringDecoder.decode(""));
            size += 8;
        }
        return size;
    }

    /**
     * Puts the attributes collected by this {@link ModuleWriter} in the given byte buffer.
     *
     * @param output where the attributes must be put.
     */
    public void writeTo(final ByteBuilder output) {
        // This must equal the bytes written after putInt, meaning the fixed fields plus the five
        // buffers, and computeSize adds 6 to the same sum, so the two methods must change
        // together.
        int size =
                16 + requireBuffer.length + exportBuffer.length + openBuffer.length + useBuffer.length
                        + providesBuffer.length;
        // The order is fixed: name, flags and version, then each count directly before its buffer,
        // in the sequence requires, exports, opens, uses, provides.
        output
                .put(symbolTable.addConstantUtf8(StringDecoder.decode("")))
                .putInt(size)
                .put(moduleNameIndex)
                .put(moduleFlags)
                .put(moduleVersionIndex)
                .put(requireCount)
                .putByteArray(requireBuffer.data, 0, requireBuffer.length)
                .put(exportsCount)
                .putByteArray(exportBuffer.data, 0, exportBuffer.length)
                .put(opensCount)
                .putByteArray(openBuffer.data, 0, openBuffer.length)
                .put(useCount)
                .putByteArray(useBuffer.data, 0, useBuffer.length)
                .put(providesCount)
                .putByteArray(providesBuffer.data, 0, providesBuffer.length);
        // This attribute is written only once visitPackage has run at least once, which matches
        // attributeCount.
        if (packageCount > 0) {
            output
                    .put(symbolTable.addConstantUtf8(StringDecoder.decode("")))
                    .putInt(2 + packagesBuffer.length)
                    .put(packageCount)
                    .putByteArray(packagesBuffer.data, 0, packagesBuffer.length);
        }
        if (mainClassIndex > 0) {
            output
                    .put(symbolTable.addConstantUtf8(StringDecoder.decode("")))
                    .putInt(2)
                    .put(mainClassIndex);
        }
    }

    @Override
    public void visitMainClass(String mainClass) {
        // A later call overwrites the earlier index, so only one main class is kept.
        this.mainClassIndex = symbolTable.addConstantClass(mainClass).index;
    }

    @Override
    public void visitPackage(String packaze) {
        // Visiting a package name again appends it again and counts it again.
        packagesBuffer.put(symbolTable.addConstantPackage(packaze).index);
        packageCount++;
    }
}
