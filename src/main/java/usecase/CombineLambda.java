package usecase;

import app1001.common.domain.model.login.PasswordRegexRule;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The combine step of the password screens: folds two values into whether the screen may go on.
 * Mode 1 (create password) takes the password and its rule list and is true when the password is
 * not empty and matches every rule's regex. Mode 2 (reset password) takes two flags and is true
 * when both are.
 */
public final class CombineLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int mode;
    public Object first;
    public Object second;

    public CombineLambda(int mode, Continuation continuation) {
        super(3, continuation);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object first, Object second, Object continuation) {
        CombineLambda combineLambda = new CombineLambda(this.mode, (Continuation) continuation);
        combineLambda.first = first;
        combineLambda.second = second;
        return combineLambda.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.mode == 1) {
            String password = (String) this.first;
            if (password.length() == 0) {
                return Boolean.FALSE;
            }
            // Each rule is a (rule, passed) pair; the rule's own regex decides, whatever the flag.
            Iterator it = ((List) this.second).iterator();
            while (it.hasNext()) {
                PasswordRegexRule rule = (PasswordRegexRule) ((Pair) it.next()).getFirst();
                if (!Pattern.compile(rule.getRegex()).matcher(password).find()) {
                    return Boolean.FALSE;
                }
            }
            return Boolean.TRUE;
        }
        return Boolean.valueOf(((Boolean) this.first).booleanValue() && ((Boolean) this.second).booleanValue());
    }
}
