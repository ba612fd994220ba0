package com.mitevel.mitevel.Activities;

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
				androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
				androidx.compose.runtime.t_2 composerImpl;
				// Skip when the parent reports no changes and the composer can skip
				if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.t_2) composer).x())
				{
					composerImpl.N();
				}
				else
				{
					androidx.compose.runtime.t_2 group = (androidx.compose.runtime.t_2) composer;
					group.S(1052646148);
					AICASuggestionsActivity activity = this.activity;
					boolean activityChanged = group.g(activity);
					Object remembered = group.H();
					if (activityChanged || remembered == androidx.compose.runtime.l_2.a)
					{
						remembered = new DispatchLambda(activity, 10);
						group.d0(remembered);
					}
					Function1 callback = (Function1) remembered;
					group.p(false);
					AicaSuggestionsScreenKt.AicaSuggestionsScreen(callback, group, 0);
				}
				return Unit.INSTANCE;
			}
			default:
			{
				androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
				androidx.compose.runtime.t_2 composerImpl;
				if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.t_2) composer).x())
				{
					composerImpl.N();
				}
				else
				{
					AppThemeKt.AppTheme(false, androidx.compose.runtime.internal.g_2.d(-375819237, new AicaSuggestionsContent(this.activity, 0), composer), composer, 48);
				}
				return Unit.INSTANCE;
			}
		}
	}
}
