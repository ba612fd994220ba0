package com.mitevel.mitevel.Activities;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import aica.AicaSuggestionsScreenKt;
import app.callbacks4.DispatchLambda;
import app.compose.theme.AppThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose content for {@link AICASuggestionsActivity}: kind {@code 0} shows the
 * suggestions screen, any other kind wraps kind {@code 0} in the app theme.
 */
public final class AicaSuggestionsContent
		implements Function2
{
	public final AICASuggestionsActivity activity;
	public final int kind;

	public AicaSuggestionsContent(AICASuggestionsActivity activity, int kind)
	{
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final Object invoke(Object composerObject, Object changed)
	{
		switch (kind)
		{
			case 0:
			{
				androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
				// Skip when the parent reports no changes and the composer can skip
				if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping())
				{
					composer.skipToGroupEnd();
				}
				else
				{
					composer.startReplaceGroup(1052646148);
					boolean activityChanged = composer.changed(activity);
					Object remembered = composer.rememberedValue();
					if (activityChanged || remembered == Composer.Companion.getEmpty())
					{
						remembered = new DispatchLambda(activity, 10);
						composer.updateRememberedValue(remembered);
					}
					Function1 callback = (Function1) remembered;
					composer.endReplaceGroup();
					// The screen's back action takes no argument; DispatchLambda kind 10 ignores it.
					AicaSuggestionsScreenKt.AicaSuggestionsScreen(() -> { callback.invoke(null); return Unit.INSTANCE; }, composer, 0);
				}
				return Unit.INSTANCE;
			}
			default:
			{
				androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
				if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping())
				{
					composer.skipToGroupEnd();
				}
				else
				{
					AppThemeKt.AppTheme(false, ComposableLambdaKt.rememberComposableLambda(-375819237, true, new AicaSuggestionsContent(this.activity, 0), composer, 54), composer, 48);
				}
				return Unit.INSTANCE;
			}
		}
	}
}
