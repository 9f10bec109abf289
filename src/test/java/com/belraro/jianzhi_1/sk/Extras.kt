package com.belraro.jianzhi_1.sk

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Asks the stand-in server directly, as another device would: what it holds now, or an account made beforehand. */
fun RunningApp.call(path: String, vararg form: Pair<String, String>): JsonObject {
    val c = URL(server.start() + path).openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
    c.outputStream.use { out ->
        out.write(form.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }.toByteArray())
    }
    return c.inputStream.use { JsonParser.parseString(it.readBytes().toString(Charsets.UTF_8)).asJsonObject }
}

/** The page of the main screen (or any shown fragment) of type [T]. */
inline fun <reified T : Fragment> RunningApp.page(): T = find(activity.supportFragmentManager, T::class.java)!!

fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? =
    fm.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager, type) }
