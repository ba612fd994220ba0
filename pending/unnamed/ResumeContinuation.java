package unnamed;

import suspendable.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object savedValue;
    public final PagerStateBroadcaster receiver;

    public ResumeContinuation(PagerStateBroadcaster receiver, ContinuationImpl completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // The high bit marks this call as a resumption of the suspended function.
        label |= 0x80000000;
        return receiver.awaitDelayThenNotify(this);
    }
}
