package app.injection;

import java.util.function.Function;

public final class CallbackFunction implements Function {
	public final z1.c_2 markerFactory;

	public CallbackFunction(z1.c_2 markerFactory) {
		this.markerFactory = markerFactory;
	}

	public Function andThen(Function function) {
		return Function.super.andThen(function);
	}

	@Override
	public final Object apply(Object obj) {
		// The argument is cast, so any object of another type throws ClassCastException.
		return markerFactory.a((b2.e_2) obj);
	}

	public Function compose(Function function) {
		return Function.super.compose(function);
	}
}
