/*
 * An immutable record of one step's reported state: a name, a description, a Status level and an
 * integer id. The constructor is private, so instances come only from the static factories, which
 * fill the description from the name and default the id, and a set of alias factories forward to
 * withId, errorWithId or errorIgnored.
 */
package com.yj.mcsdk.task;

/** 步骤状态 */
public class StepStatus {
    private CharSequence name;//步骤名
    private CharSequence description;
    private StepStatus.Status status;
    private int id;
    public static StepStatus create(CharSequence name, CharSequence description, Status status, int id) {
        return new StepStatus(name, description, status, id);
    }

    /**
     * Factories without a description reuse the name for it; those without an id use 0, except
     * error(name), which uses -1.
     */
    public static StepStatus withStatus(CharSequence name, Status status) {
        return new StepStatus(name, name, status, 0);
    }

    public static StepStatus withStatusAndId(CharSequence name, Status status, int id) {
        return new StepStatus(name, name, status, id);
    }

    public static StepStatus normalWithDescription(CharSequence name, CharSequence description) {
        return new StepStatus(name, description, StepStatus.Status.NORMAL, 0);
    }

    public static StepStatus named(CharSequence name) {
        return new StepStatus(name, name, StepStatus.Status.NORMAL, 0);
    }

    public static StepStatus withId(CharSequence name, int id) {
        return new StepStatus(name, name, StepStatus.Status.NORMAL, id);
    }

    public static StepStatus error(CharSequence name) {
        return new StepStatus(name, name, StepStatus.Status.ERROR, -1);
    }

    public static StepStatus errorWithId(CharSequence name, int id) {
        return new StepStatus(name, name, StepStatus.Status.ERROR, id);
    }

    public static StepStatus errorIgnored(CharSequence name, int id) {
        return new StepStatus(name, name, StepStatus.Status.ERROR_IGNORED, id);
    }

    // withId, errorWithId, errorIgnored 的其他名字
    public static StepStatus of(CharSequence name, int id) { return withId(name, id); }
    /**
     * By level: of, normal, info, progress and create(name, id) give NORMAL; error, failed,
     * createFailure, fail, ofFailure and stop give ERROR; failure and warning give ERROR_IGNORED,
     * not ERROR.
     */
    public static StepStatus normal(CharSequence name, int id) { return withId(name, id); }
    public static StepStatus info(CharSequence name, int id) { return withId(name, id); }
    public static StepStatus progress(CharSequence name, int id) { return withId(name, id); }
    /**
     * Differs from the four-argument create only by arity; this two-argument form always yields
     * NORMAL.
     */
    public static StepStatus create(CharSequence name, int id) { return withId(name, id); }
    /**
     * Keeps the given id, while the one-argument error(name) fixes the id at -1.
     */
    public static StepStatus error(CharSequence name, int id) { return errorWithId(name, id); }
    public static StepStatus failed(CharSequence name, int id) { return errorWithId(name, id); }
    public static StepStatus createFailure(CharSequence name, int id) { return errorWithId(name, id); }
    public static StepStatus fail(CharSequence name, int id) { return errorWithId(name, id); }
    public static StepStatus ofFailure(CharSequence name, int id) { return errorWithId(name, id); }
    public static StepStatus stop(CharSequence name, int id) { return errorWithId(name, id); }
    public static StepStatus failure(CharSequence name, int id) { return errorIgnored(name, id); }
    public static StepStatus warning(CharSequence name, int id) { return errorIgnored(name, id); }

    private StepStatus(CharSequence name, CharSequence description, StepStatus.Status status, int id) {
        this.name = name;
        this.description = description;
        this.status = status;
        this.id = id;
    }

    /** 步骤名字 */
    public CharSequence getName() {
        return name;
    }

    /** 步骤描述 */
    public CharSequence getDescription() {
        return description;
    }

    public StepStatus.Status getStatus() {
        return status;
    }

    public int getId() {
        return id;
    }

    /**
     * Each level carries a code of -1, 0 or 1; the code field is package-visible and has no getter
     * here.
     */
    public enum Status {
        ERROR(-1), ERROR_IGNORED(0), NORMAL(1);
        int status;

        Status(int status) {
            this.status = status;
        }
    }
}
