/*
 * One function object whose body is fixed by kind at construction. Kinds 1 to 3 serve the rating
 * navigation and the search input. Most others configure an HTTP client: pipeline interceptors,
 * redirect and retry settings, a charset preference string, validation, timeouts, content
 * negotiation, logging, observer and SSE hooks. The rest cover JSON settings and map-entry
 * conversion. Plugin bodies read their config from builder.b and register hooks through builder.a,
 * and body 11 fills the validator config that body 14 later reads.
 */
package com.mitevel.mitevel.ui.rating

import com.mitevel.falcon.FalconLambda
import com.mitevel.falcon.search.ConfigCompanion
import com.mitevel.falcon.search.ConfigStore2
import com.google.android.gms.internal.measurement.a1_2
import http.ClientSettings
import io.ktor.client.plugins.A_2
import io.ktor.client.plugins.H_2
import io.ktor.client.plugins.K_2
import io.ktor.client.plugins.L_2
import io.ktor.client.plugins.T_2
import io.ktor.client.plugins.a0_2
import io.ktor.client.plugins.c0_2
import io.ktor.client.plugins.d0_2
import io.ktor.client.plugins.r0_2
import io.ktor.client.plugins.t0_2
import io.ktor.client.plugins.y_2
import io.ktor.client.plugins.z_2
import java.nio.charset.Charset
import json.JsonSettings
import kotlin.collections.CollectionsKt
import kotlin.text.Charsets
import numbers.Rounding
import pipeline.RequestPhases
import text.KeyFactory

/**
 * Lambda bodies for the rating navigation and the HTTP client setup; [kind] selects the body.
 */
class RatingNavLambda(val kind: Int) : (Any?) -> Any? {

	/** The client's config, whose expectSuccess body 11 copies. */
	var clientConfig: io.ktor.client.HttpClientConfig<*>? = null

	/**
	 * This constructor always selects body 11 and keeps clientConfig for it.
	 */
	constructor(clientConfig: io.ktor.client.HttpClientConfig<*>) : this(11) { this.clientConfig = clientConfig }

	/**
	 * Each instance always runs the same branch. p0 must have the type that branch casts to, or
	 * the cast throws ClassCastException.
	 */
	override fun invoke(p0: Any?): Any? { when (kind) {
		0 -> return a1_2.B()
		1 -> {
			// RatingNavBuilder passes RatingNavLambda(1) as the block for its "title" argument, so
			// this stores the value held in stringType into that argument's builder.
			val argumentBuilder = p0 as androidx.navigation.j
			val stringType = androidx.navigation.p0.o
			val builder = argumentBuilder.a
			builder.d = stringType
			return Unit
		}
		2 -> {
			// Unlike body 3, this first calls selection.p with null and ConfigCompanion.Aica, and
			// only then passes the query to ConfigStore2.onInput.
			val query = p0 as String
			val selection = ConfigStore2.selection
			val source = ConfigCompanion.Aica
			selection.p(null, source)
			ConfigStore2.onInput(query)
			return Unit
		}
		3 -> { ConfigStore2.onInput(p0 as String); return Unit }
		// These kinds ignore p0 and do nothing.
		4, 9, 26 -> return Unit
		5 -> { val client = p0 as io.ktor.client.e_2
			io.ktor.client.plugins.o_2.a
			// One interceptor goes on the client's f pipeline at the transform phase. Two go on
			// the response pipeline g at phase f_2.g: first n_2, which holds the client, then q_2.
			client.f.g(RequestPhases.transform, io.ktor.client.plugins.l_2(3, null))
			val phase = io.ktor.client.statement.f_2.g; val interceptor = io.ktor.client.plugins.n_2(client, null); val responsePipeline = client.g
			responsePipeline.g(phase, interceptor); responsePipeline.g(phase, io.ktor.client.plugins.q_2(3, null)); return Unit }
		6 -> return Unit
		7 -> return Unit
		// Both redirect flags are turned off and retry on connection failure is turned on; other
		// settings keep their values.
		8 -> { val settings = p0 as ClientSettings; settings.followRedirects = false; settings.followSslRedirects = false
			settings.retryOnConnectionFailure = true; return Unit }
		10 -> { val builder = p0 as io.ktor.client.plugins.api.b_2
			builder.a(io.ktor.client.plugins.b_2.d, io.ktor.client.plugins.d_2(3, null))
			builder.a(io.ktor.client.plugins.b_2.c, io.ktor.client.plugins.e_2(2, null))
			return Unit }
		// This sets the same flag that body 14 reads as expectSuccess to the client's own
		// expectSuccess, so that hook receives the client's setting.
		11 -> { val validator = p0 as io.ktor.client.plugins.u_2; validator.c = clientConfig!!.expectSuccess; val handler = io.ktor.client.plugins.h_2(2, null)
			// The h_2 handler is appended to validator list a, which body 14 passes through
			// CollectionsKt.R to y_2.
			validator.a.add(handler); return Unit }
		12 -> { val builder = p0 as io.ktor.client.plugins.api.b_2
			builder.a.i.g(io.ktor.client.statement.a_2.f, io.ktor.client.plugins.r_2(3, null)); return Unit }
		13 -> {
			io.ktor.client.plugins.t_2.a().c("The SaveBodyPlugin plugin is deprecated and can be safely removed. "+
					"Request bodies are now saved in memory by default for all non-streaming responses.")
			return Unit }
		14 -> { val builder = p0 as io.ktor.client.plugins.api.b_2
			// Both casts hit the same u_2 config, so the validators, the handler list b and flag c
			// all come from one object. z_2 and A_2 receive the same handler list on different
			// hooks.
			val validators = CollectionsKt.R((builder.b as io.ktor.client.plugins.u_2).a)
			val config = builder.b as io.ktor.client.plugins.u_2
			val exceptionHandlers = CollectionsKt.R(config.b)
			val expectSuccess: Boolean = config.c
			builder.a(io.ktor.client.plugins.api.h_2.e,
				io.ktor.client.plugins.x_2(expectSuccess, null))
			builder.a(io.ktor.client.plugins.api.h_2.d,
				y_2(validators, null))
			builder.a(io.ktor.client.plugins.b_2.g,
				z_2(exceptionHandlers, null))
			builder.a(io.ktor.client.plugins.b_2.e,
				A_2(exceptionHandlers, null))
			return Unit }
		15 -> { val builder = p0 as io.ktor.client.plugins.api.b_2
			val charsetQuality = (builder.b as H_2).b
			// The charset-to-quality map b is turned into a list of pairs, with separate paths for
			// empty, single-entry and larger maps; entries keep the map's iteration order until
			// sorting.
			val qualityPairs: List<*> = if (charsetQuality.size == 0) kotlin.collections.H_2.b else
			{ val iterator = charsetQuality.entries.iterator()
				if (!iterator.hasNext()) kotlin.collections.H_2.b else { val entry = iterator.next()
					if (!iterator.hasNext()) kotlin.collections.x_2.b(Pair(entry.key, entry.value)) else {
						val pairs = ArrayList<Pair<*, *>>(charsetQuality.size); pairs.add(Pair(entry.key, entry.value))
						do { val next = iterator.next(); pairs.add(Pair(next.key, next.value)) } while (iterator.hasNext())
						pairs } } }
			val sortedWithQuality = CollectionsKt.U(qualityPairs, L_2(1))
			val config = builder.b as H_2
			val fallbackCharset: Charset = config.c
			val registered = config.a
			// Charsets registered in a but absent from b count as unweighted and are sorted with
			// L_2(0); weighted pairs are sorted with L_2(1).
			val withoutQuality = ArrayList<Any?>()
			for (item in registered) { val charset = item as Charset; if (!config.b.containsKey(charset)) withoutQuality.add(item) }
			val sortedCharsets = CollectionsKt.U(withoutQuality, L_2(0))
			val acceptCharset = StringBuilder()
			// Unweighted charsets come first, comma-separated, each as d_2.z renders it. Weighted
			// ones follow with ";q=" and their quality.
			for (charset in sortedCharsets as List<Charset>) { if (acceptCharset.length > 0) acceptCharset.append(","); acceptCharset.append(com.bumptech.glide.d_2.z(charset)) }
			for (pair in sortedWithQuality as List<Pair<*, *>>) { val (charset, quality) = pair
				val qualityValue = (quality as Number).toFloat()
				if (acceptCharset.length > 0) acceptCharset.append(",")
				// A quality outside 0.0..1.0 makes check throw IllegalStateException, so no hook
				// is registered.
				check(qualityValue.toDouble() in 0.0..1.0)
				// Scales by 100, passes the result through Rounding.round, then divides by 100.
				// For example, a quality of 0.5 gives 50 and then 0.5, so the entry ends in
				// ";q=0.5".
				val truncatedQuality: Double = Rounding.round(100 * qualityValue) / 100.0
				acceptCharset.append(com.bumptech.glide.d_2.z(charset as Charset) + ";q=" + truncatedQuality) }
			// With no registered charsets at all, the string holds only the fallback charset c.
			if (acceptCharset.length == 0) acceptCharset.append(com.bumptech.glide.d_2.z(fallbackCharset))
			val acceptCharsetValue: String = acceptCharset.toString()
			// Falls back from the first unweighted charset to the first weighted one, then to
			// UTF-8. For example, with only one weighted charset registered, that charset is
			// chosen.
			val requestCharset: Charset = sortedCharsets.firstOrNull() as Charset?
				?: ((sortedWithQuality.firstOrNull() as Pair<*, *>?)?.first as Charset? ?: Charsets.UTF_8)
			// J_2 gets the built string and the request charset, while the response-side K_2 gets
			// only the fallback charset.
			builder.a(io.ktor.client.plugins.b_2.f, io.ktor.client.plugins.J_2(acceptCharsetValue, requestCharset, null))
			val responseHandler = K_2(fallbackCharset, null)
			builder.a(io.ktor.client.plugins.api.h_2.g, responseHandler)
			return Unit }
		16 -> { val builder = p0 as io.ktor.client.plugins.api.b_2
			builder.a(io.ktor.client.plugins.api.h_2.d, io.ktor.client.plugins.P_2(true, false, builder, null)); return Unit }
		17 -> { val builder = p0 as io.ktor.client.plugins.api.b_2
			builder.a(io.ktor.client.plugins.b_2.h, T_2(builder, null)); return Unit }
		18 -> { val builder = p0 as io.ktor.client.plugins.api.b_2
			val config = builder.b as a0_2
			val shouldRetry = config.a
			val shouldRetryOnException = config.b
			val delayMillis = config.c
			// The six retry settings are read into locals here and handed to the hooks. c0_2 gets
			// only maxRetries on hook c, and d0_2 gets the rest with the builder on hook d.
			val modifyRequest = config.d; val maxRetries = config.f; val delay = config.e
			val retryCount = c0_2(maxRetries, null); builder.a(io.ktor.client.plugins.api.h_2.c, retryCount)
			builder.a(io.ktor.client.plugins.api.h_2.d,
				d0_2(shouldRetry, shouldRetryOnException, maxRetries, delayMillis, delay, builder, modifyRequest, null)); return Unit }
		19 -> { val builder = p0 as io.ktor.client.plugins.api.b_2
			val config = builder.b as r0_2
			// Each timeout is a nullable Long passed on unchanged, so an unset value reaches t0_2
			// as null.
			val requestTimeout: Long? = config.a
			val connectTimeout: Long? = config.b
			val socketTimeout: Long? = config.c
			builder.a(io.ktor.client.plugins.api.h_2.d, t0_2(requestTimeout, connectTimeout, socketTimeout, null)); return Unit }
		20 -> { val builder = p0 as io.ktor.client.plugins.api.b_2
			val config = builder.b as io.ktor.client.plugins.contentnegotiation.b_2
			// Request and response converters share the same registration list b and ignored-type
			// collection a.
			val registrations = config.b; val ignoredTypes = config.a
			val requestConverter = io.ktor.client.plugins.contentnegotiation.d_2(null, builder, registrations, ignoredTypes)
			builder.a(io.ktor.client.plugins.api.h_2.f, requestConverter)
			val responseConverter = io.ktor.client.plugins.contentnegotiation.e_2(null, builder, registrations, ignoredTypes)
			builder.a(io.ktor.client.plugins.api.h_2.g, responseConverter)
			return Unit }
		21 -> { val registration = p0 as io.ktor.client.plugins.contentnegotiation.a_2
			return registration.a.toString() }
		22 -> { val builder = p0 as io.ktor.client.plugins.api.b_2
			var logger: io.ktor.client.plugins.logging.h_2? = (builder.b as io.ktor.client.plugins.logging.j).c
			// When no logger is set in config c, FalconLambda(4) is used instead.
			if (logger == null) { io.ktor.client.plugins.logging.i_2.a; logger = FalconLambda(4) }
			val config = builder.b as io.ktor.client.plugins.logging.j
			val level = config.e; val filters = config.a; val sanitizers = config.b
			// okHttpFormat is true only when config.d is the OkHttp enum value, and all four
			// logging hooks receive it.
			val okHttpFormat = config.d == io.ktor.client.plugins.logging.k_2.OkHttp
			builder.a(io.ktor.client.plugins.logging.g_2.g, io.ktor.client.plugins.logging.n_2(okHttpFormat, logger, filters, sanitizers, level, builder, null))
			builder.a(io.ktor.client.plugins.logging.g_2.e, io.ktor.client.plugins.logging.o_2(okHttpFormat, logger, sanitizers, level, builder, null))
			builder.a(io.ktor.client.plugins.logging.g_2.f, io.ktor.client.plugins.logging.p_2(okHttpFormat, level, sanitizers, null))
			builder.a(io.ktor.client.plugins.logging.g_2.d, io.ktor.client.plugins.logging.q_2(okHttpFormat, level, null))
			// Only for the non-OkHttp format, and only when level.a() is true, an extra observer
			// plugin built from c_2 with the level is installed on builder.a.
			if (!okHttpFormat) { if (level.a()) {
				val observer = io.ktor.client.plugins.observer.j.a
				val plugin = observer.p(io.ktor.client.engine.okhttp.c_2(level, 6))
				observer.k(plugin as io.ktor.client.plugins.api.d_2, builder.a) } }
			return Unit }
		23 -> { val call = p0 as io.ktor.client.call.f_2
			// Returns the negation of t_2.b applied to call.d().
			return !io.ktor.client.plugins.t_2.b(call.d()) }
		24 -> { val builder = p0 as io.ktor.client.plugins.api.b_2; val config = builder.b as io.ktor.client.plugins.observer.e_2
			val responseHandler = config.a; val filter = config.b
			// The stored handler a is cast to Function2, so a config holding any other type throws
			// ClassCastException here.
			builder.a(io.ktor.client.plugins.observer.c_2.b, io.ktor.client.plugins.observer.i_2(filter, builder, responseHandler as Function2<*, *, *>, null))
			return Unit }
		25 -> { val builder = p0 as io.ktor.client.plugins.api.b_2
			val config = builder.b as io.ktor.client.plugins.sse.v_2
			val reconnectionTime = config.a
			val handler = config.b
			builder.a(io.ktor.client.plugins.sse.b_2.b,
				io.ktor.client.plugins.sse.x_2(builder, reconnectionTime, false, false, 0, handler, null))
			builder.a.g.g(io.ktor.client.statement.f_2.h,
				io.ktor.client.plugins.sse.z_2(3, null))
			return Unit }
		27 -> { val settings = p0 as JsonSettings
			// Defaults are encoded, and lenient parsing, special floating-point values and
			// structured map keys are allowed; pretty printing and array polymorphism are off.
			settings.encodeDefaults = true; settings.isLenient = true; settings.allowSpecialFloatingPointValues = true; settings.allowStructuredMapKeys = true
			settings.prettyPrint = false; settings.useArrayPolymorphism = false
			return Unit }
		28 -> { val entry = p0 as Map.Entry<*, *>
			val key = entry.key as io.ktor.util.j
			// Rewraps the entry as u_2(1, key.a, value), taking a from the io.ktor.util.j key.
			return androidx.collection.u_2(1, key.a, entry.value) }
		else -> { val entry = p0 as Map.Entry<*, *>
			val key: String = entry.key as String
			// Any kind outside 0 to 28 lands here. p0 must be a Map.Entry with a String key, which
			// goes through KeyFactory.caseInsensitiveKey before the same u_2 wrapping as body 28.
			return androidx.collection.u_2(1, KeyFactory.caseInsensitiveKey(key), entry.value) }
	} }
}
