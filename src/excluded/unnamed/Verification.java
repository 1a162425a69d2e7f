/*
 * Checks a boolean condition and throws Guava's VerifyException when it is false; otherwise each
 * method returns normally, and the not-null pair hands back the checked reference. Every method
 * that takes a template builds its message through MessageFormatter.format, and only inside the
 * failure branch, so a passing check does no formatting work. The variants differ only in the
 * number and declared types of their arguments (Object, int, long, char). verifyNotNull calls
 * verifyNotNullMessage, which calls verifyVarargs. The class holds no state.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.VerifyException;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

@GwtCompatible
public final class Verification {

  /**
   * Private and never called here, so together with final the class is used only through its
   * static methods.
   */
  private Verification() {}

  /**
   * Arguments reach the formatter in declared order, p1 then p2; swapping them at a call site
   * swaps them in the message.
   */
  public static void verifyWithTwo(
      boolean expression, String errorMessageTemplate, Object p1, Object p2) {
    if (!expression) {
      throw new VerifyException(MessageFormatter.format(errorMessageTemplate, p1, p2));
    }
  }

  public static void verifyWithThree(
      boolean expression, String errorMessageTemplate, Object p1, Object p2, Object p3) {
    if (!expression) {
      throw new VerifyException(MessageFormatter.format(errorMessageTemplate, p1, p2, p3));
    }
  }

  /**
   * Same pattern as verifyWithTwo with p1 declared as int; because each variant has its own name,
   * callers choose the argument types by choosing the method.
   */
  public static void verifyIntObject(
      boolean expression, String errorMessageTemplate, int p1, Object p2) {
    if (!expression) {
      throw new VerifyException(MessageFormatter.format(errorMessageTemplate, p1, p2));
    }
  }

  public static void verifyWithFour(
      boolean expression,
      String errorMessageTemplate,
      Object p1,
      Object p2,
      Object p3,
      Object p4) {
    if (!expression) {
      throw new VerifyException(MessageFormatter.format(errorMessageTemplate, p1, p2, p3, p4));
    }
  }

  /**
   * General form: the argument array is forwarded to the formatter as received, and
   * verifyNotNullMessage relies on it for its check.
   */
  public static void verifyVarargs(
      boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
    if (!expression) {
      throw new VerifyException(MessageFormatter.format(errorMessageTemplate, errorMessageArgs));
    }
  }

  @CanIgnoreReturnValue
  public static <T extends Object> T verifyNotNull(T reference) {
    // Passes a decoded template and no further arguments, so the varargs parameter downstream is
    // an empty array.
    return verifyNotNullMessage(reference, StringDecoder.decode(""));
  }

  /**
   * Returns the same reference it was given, which lets a caller check and assign in one
   * expression, as in value = verifyNotNullMessage(input, template); a null input throws before
   * the return.
   */
  @CanIgnoreReturnValue
  public static <T extends Object> T verifyNotNullMessage(
      T reference, String errorMessageTemplate, Object... errorMessageArgs) {
    // 拒绝null的验证方法
    verifyVarargs(reference != null, errorMessageTemplate, errorMessageArgs);
    return reference;
  }

  public static void verifyObject(boolean b, String errorMessageTemplate, Object p1) {
    if (!b) {
      throw new VerifyException(MessageFormatter.format(errorMessageTemplate, p1));
    }
  }

  public static void verifyObjectLong(boolean b, String errorMessageTemplate, Object p1, long p2) {
    if (!b) {
      throw new VerifyException(MessageFormatter.format(errorMessageTemplate, p1, p2));
    }
  }

  public static void verifyChar(boolean b, String errorMessageTemplate, char p1) {
    if (!b) {
      throw new VerifyException(MessageFormatter.format(errorMessageTemplate, p1));
    }
  }

  /**
   * The only check without a message: a false condition throws a VerifyException built with no
   * text.
   */
  public static void verify(boolean b) {
    if (!b) {
      throw new VerifyException();
    }
  }

  public static void verifyCharInt(boolean b, String errorMessageTemplate, char p1, int p2) {
    if (!b) {
      throw new VerifyException(MessageFormatter.format(errorMessageTemplate, p1, p2));
    }
  }

  public static void verifyIntInt(boolean b, String errorMessageTemplate, int p1, int p2) {
    if (!b) {
      throw new VerifyException(MessageFormatter.format(errorMessageTemplate, p1, p2));
    }
  }

  public static void verifyObjectInt(boolean b, String errorMessageTemplate, Object p1, int p2) {
    if (!b) {
      throw new VerifyException(MessageFormatter.format(errorMessageTemplate, p1, p2));
    }
  }

  public static void verifyIntMsg(boolean b, String errorMessageTemplate, int p1) {
    if (!b) {
      throw new VerifyException(MessageFormatter.format(errorMessageTemplate, p1));
    }
  }

  public static void verifyLongLong(boolean b, String errorMessageTemplate, long p1, long p2) {
    if (!b) {
      throw new VerifyException(MessageFormatter.format(errorMessageTemplate, p1, p2));
    }
  }

  public static void verifyCharLong(boolean b, String errorMessageTemplate, char p1, long p2) {
    if (!b) {
      throw new VerifyException(MessageFormatter.format(errorMessageTemplate, p1, p2));
    }
  }

  public static void verifyCharChar(boolean b, String errorMessageTemplate, char p1, char p2) {
    if (!b) {
      throw new VerifyException(MessageFormatter.format(errorMessageTemplate, p1, p2));
    }
  }

  public static void verifyLong(boolean b, String errorMessageTemplate, long p1) {
    if (!b) {
      throw new VerifyException(MessageFormatter.format(errorMessageTemplate, p1));
    }
  }

  public static void verifyLongInt(boolean b, String errorMessageTemplate, long p1, int p2) {
    if (!b) {
      throw new VerifyException(MessageFormatter.format(errorMessageTemplate, p1, p2));
    }
  }

  public static void verifyIntChar(boolean b, String errorMessageTemplate, int p1, char p2) {
    if (!b) {
      throw new VerifyException(MessageFormatter.format(errorMessageTemplate, p1, p2));
    }
  }

  public static void verifyObjectChar(boolean b, String errorMessageTemplate, Object p1, char p2) {
    if (!b) {
      throw new VerifyException(MessageFormatter.format(errorMessageTemplate, p1, p2));
    }
  }

  public static void verifyIntLong(boolean b, String errorMessageTemplate, int p1, long p2) {
    if (!b) {
      throw new VerifyException(MessageFormatter.format(errorMessageTemplate, p1, p2));
    }
  }

  public static void verifyLongChar(boolean b, String errorMessageTemplate, long p1, char p2) {
    if (!b) {
      throw new VerifyException(MessageFormatter.format(errorMessageTemplate, p1, p2));
    }
  }

  public static void verifyLongObject(boolean b, String errorMessageTemplate, long p1, Object p2) {
    if (!b) {
      throw new VerifyException(MessageFormatter.format(errorMessageTemplate, p1, p2));
    }
  }

  /**
   * Last of the two-argument variants: a char then an Object, passed to the formatter in that
   * order.
   */
  public static void verifyCharObject(boolean b, String errorMessageTemplate, char p1, Object p2) {
    if (!b) {
      throw new VerifyException(MessageFormatter.format(errorMessageTemplate, p1, p2));
    }
  }

}
