// Stand-in for the Welnovik backend, which can't be had here: the route table read from the data
// files under stubs/backend/data/, with paging, templates and writes. Not part of the app.
package com.welnovik.stub.backend

import com.squareup.moshi.Moshi
import ir.huri.jcal.JalaliCalendar
import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

/** One request as the router sees it: path without the leading "/", query, parsed body. */
class StubRequest(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val body: Any?,
    val headers: Map<String, String>,
)

class StubResponse(val status: Int, val body: Any?, val headers: Map<String, String> = emptyMap())

/**
 * Every data file is a JSON object from "METHOD path" to an entry:
 * `body` (the answer), `status` (default 200), `paged` (the list in the body that page and
 * size/page_size slice, "" for the body itself), `filter` (query parameter -> template over an
 * item of that list: a request giving the parameter gets only the items whose filled template equals
 * it, before paging), `cases` (a list of alternatives, each with
 * `when` = {"body.x"|"query.x"|"path.x": value} and its own status/body; the first that matches
 * wins), `insert` / `update` / `remove` (writes to other entries, see [applyWrites]), `pick` (an item of
 * another entry's list, "${picked}" in the answer, see [pick]; a `cases` `when` may test "picked"), `count` (how
 * many items of another entry's list match, "${counted}", with pick's fields), `sum` (the total of their `field`, "${summed}"),
 * "${entry.x}" (a field of this entry), `file` ("pdf": the answer is the data folder's placeholder.pdf).
 * Strings in a body may hold templates: "${body.a.b}", "${query.x}", "${path.id}", "${uuid}",
 * "${seq}", "${now}", "${today}", "${jalali_now}" (the Jalali date and time, "1403/02/28 10:30", as the
 * bank's statement gives its dates), "${epoch}", "${base}" (the API server's address), each optionally with
 * "|default".
 */
class StubData(val dir: File) {
    /** The API server's address, "http://127.0.0.1:<port>/", for "${base}" in the data's file URLs. */
    var base: String = ""

    private val moshi = Moshi.Builder().build()
    private val json = moshi.adapter(Any::class.java)
    private val seq = AtomicLong(1000)
    private val entries = LinkedHashMap<String, MutableMap<String, Any?>>()
    private val routes: List<Route>

    private class Route(val key: String, val method: String, val regex: Regex, val names: List<String>, val weight: Int)

    init {
        val files = dir.listFiles { f -> f.name.endsWith(".json") }?.sortedBy { it.name }
            ?: error("stub data folder not found: ${dir.absolutePath}")
        for (file in files) {
            @Suppress("UNCHECKED_CAST")
            val map = json.fromJson(file.readText()) as Map<String, Any?>
            for ((key, value) in map) {
                if (key.startsWith("_")) continue
                @Suppress("UNCHECKED_CAST")
                entries[normaliseKey(key)] = (value as Map<String, Any?>).toMutableMap()
            }
        }
        routes = entries.keys.map { key ->
            val (method, path) = key.split(' ', limit = 2)
            val names = mutableListOf<String>()
            val pattern = Regex("\\{(\\w+)\\}").split(path).let { parts ->
                val sb = StringBuilder()
                Regex("\\{(\\w+)\\}").findAll(path).forEachIndexed { i, m ->
                    sb.append(Regex.escape(parts[i])).append("([^/]+)")
                    names += m.groupValues[1]
                }
                sb.append(Regex.escape(parts.last())).toString()
            }
            Route(key, method, Regex(pattern), names, path.length - names.sumOf { it.length + 2 } - 100 * names.size)
        }.sortedByDescending { it.weight }
    }

    fun toJson(value: Any?): String = json.toJson(tidy(value))

    fun parseJson(text: String): Any? = json.fromJson(text)

    /** The entry behind "METHOD path" (for the SSO part and tests), or null. */
    fun entry(key: String): Map<String, Any?>? = synchronized(this) { entries[normaliseKey(key)] }

    fun handle(req: StubRequest): StubResponse? = synchronized(this) {
        val path = req.path.trim('/')
        val route = routes.firstOrNull { it.method == req.method && it.regex.matches(path) } ?: return null
        val m = route.regex.matchEntire(path)!!
        val vars = mutableMapOf<String, Any?>(
            "path" to route.names.withIndex().associate { (i, n) -> n to m.groupValues[i + 1] },
            "query" to req.query,
            "body" to req.body,
            // Generated once per request, so an inserted item and the answer agree.
            "uuid" to UUID.randomUUID().toString(),
            "seq" to seq.incrementAndGet(),
            "now" to LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
            "today" to LocalDate.now().toString(),
            "jalali_now" to LocalDateTime.now().let { t ->
                val j = JalaliCalendar(t.toLocalDate())
                "%d/%02d/%02d %02d:%02d".format(Locale.ROOT, j.year, j.month, j.day, t.hour, t.minute)
            },
            "epoch" to System.currentTimeMillis() / 1000,
            "base" to base,
        )
        val entry = entries.getValue(route.key)
        (entry["pick"] as? Map<*, *>)?.let { vars["picked"] = pick(it, vars) }
        (entry["count"] as? Map<*, *>)?.let { vars["counted"] = listFrom(it)?.count(itemMatcher(it, vars)) ?: 0 }
        (entry["sum"] as? Map<*, *>)?.let { spec ->
            val items = listFrom(spec)?.filter(itemMatcher(spec, vars)).orEmpty()
            vars["summed"] = tidy(items.sumOf { ((it as? Map<*, *>)?.get(spec["field"]) as? Number)?.toDouble() ?: 0.0 })
        }
        vars["entry"] = entry
        @Suppress("UNCHECKED_CAST")
        val chosen = (entry["cases"] as? List<Map<String, Any?>>)?.firstOrNull { matches(it["when"], vars) } ?: entry
        val status = (chosen["status"] as? Number)?.toInt() ?: 200
        if (status in 200..299) applyWrites(chosen, vars)
        (chosen["file"] as? String)?.let { ext -> return placeholder(ext, status) }
        var body = fill(chosen["body"], vars)
        (chosen["filter"] as? Map<*, *>)?.let { body = filter(body, chosen["paged"] as? String ?: "", it, req.query) }
        (chosen["paged"] as? String)?.let { body = page(body, it, req.query) }
        StubResponse(status, body)
    }

    /** The data folder's one plain file of a kind, `placeholder.<ext>`, as an answer, or null for a kind it lacks. */
    fun placeholder(ext: String, status: Int = 200): StubResponse? {
        val type = StubBackend.FILE_TYPES[ext] ?: return null
        val file = File(dir, "placeholder.$ext")
        return if (file.isFile) StubResponse(status, file.readBytes(), mapOf("Content-Type" to type)) else null
    }

    /** `pick`: {"from": key, "list": "items", "where": "id", "equals": "${path.id}"}: the first such item, its templates filled, or null. */
    private fun pick(spec: Map<*, *>, vars: Map<String, Any?>): Any? = fill(listFrom(spec)?.firstOrNull(itemMatcher(spec, vars)), vars)

    /** The list that [spec]'s "from" entry holds at its "list" path (pick, count, sum, remove). */
    private fun listFrom(spec: Map<*, *>): MutableList<Any?>? =
        entries[normaliseKey(spec["from"] as String)]?.let { listAt(it, spec["list"] as? String ?: "") }

    /** Whether an item's field `where` (default "id") equals the filled `equals` of [spec] (pick, remove, update). */
    private fun itemMatcher(spec: Map<*, *>, vars: Map<String, Any?>): (Any?) -> Boolean {
        val field = spec["where"] as? String ?: "id"
        val value = fill(spec["equals"], vars)?.toString()
        return { (it as? Map<*, *>)?.get(field)?.let { v -> tidy(v) }.toString() == value }
    }

    private fun matches(cond: Any?, vars: Map<String, Any?>): Boolean {
        val map = cond as? Map<*, *> ?: return true
        // A null value matches a field that is absent or null.
        return map.all { (k, v) -> lookup(vars, k.toString())?.toString() == v?.let { tidy(it) }?.toString() }
    }

    /**
     * `insert`: {"into": "METHOD path", "list": "items", "item": {...}} puts the filled item at the
     * front of that list (list "" = the body itself). `update`: {"in": key, "path": "a.b",
     * "value": ...} sets one field ("add": n instead of "value" adds n to it). `remove`: {"from": key, "list": "items", "where": "id",
     * "equals": "${path.id}"} drops matching items, before any insert, so that the two together
     * replace an item. Each may also be a list of such objects.
     */
    @Suppress("UNCHECKED_CAST")
    private fun applyWrites(entry: Map<String, Any?>, vars: Map<String, Any?>) {
        fun each(name: String, action: (Map<String, Any?>) -> Unit) = when (val w = entry[name]) {
            is Map<*, *> -> action(w as Map<String, Any?>)
            is List<*> -> w.forEach { action(it as Map<String, Any?>) }
            else -> Unit
        }
        each("remove") { w -> listFrom(w)?.removeAll(itemMatcher(w, vars)) }
        each("insert") { w ->
            val target = entries[normaliseKey(w["into"] as String)] ?: return@each
            (listAt(target, w["list"] as? String ?: "") ?: return@each).add(0, fill(w["item"], vars))
        }
        each("update") { w ->
            val target = entries[normaliseKey(w["in"] as String)] ?: return@each
            // "add" (instead of "value") adds its filled number to the field's own, e.g. a transfer taken off a balance.
            fun valueFor(old: Any?) = w["add"]?.let { tidy((old as Number).toDouble() + fill(it, vars).toString().toDouble()) }
                ?: fill(w["value"], vars)
            // With "list", "where" and "equals": sets the field "path" of each matching item of that list, in place.
            (w["list"] as? String)?.let { list ->
                listAt(target, list)?.filter(itemMatcher(w, vars))
                    ?.forEach { (it as MutableMap<String, Any?>).let { item -> item[w["path"] as String] = valueFor(item[w["path"]]) } }
                return@each
            }
            // "field" names one of the entry's own fields (kept for a later "${entry.x}"), "path" one in its body.
            val keys = (w["field"] as? String)?.let { listOf(it) } ?: ("body." + w["path"]).split('.')
            var node: Any? = target
            for (k in keys.dropLast(1)) node = (node as? Map<*, *>)?.get(k)
            (node as? MutableMap<String, Any?>)?.let { it[keys.last()] = valueFor(it[keys.last()]) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun listAt(target: MutableMap<String, Any?>, list: String): MutableList<Any?>? {
        // Data read by Moshi is already mutable (LinkedHashTreeMap / ArrayList); walk to the list.
        var node: Any? = target["body"]
        if (list.isNotEmpty()) for (k in list.split('.')) node = (node as? Map<*, *>)?.get(k)
        return node as? MutableList<Any?>
    }

    /** Keeps the items of the list at [listPath] that match every filter the query gives. */
    @Suppress("UNCHECKED_CAST")
    private fun filter(body: Any?, listPath: String, spec: Map<*, *>, query: Map<String, String>): Any? {
        val asked = spec.entries.filter { !query[it.key.toString()].isNullOrEmpty() }
        val keep = { item: Any? ->
            val fields = item as? Map<String, Any?> ?: emptyMap()
            asked.all { (k, t) ->
                // A template starting with ">=" or "<=" keeps the items on that side of the query's value (a range).
                val op = t.toString().take(2).takeIf { it == ">=" || it == "<=" }
                val value = template(t.toString().removePrefix(op ?: ""), fields)?.let { tidy(it) }.toString()
                val asked = query.getValue(k.toString())
                when (op) {
                    ">=" -> value >= asked
                    "<=" -> value <= asked
                    else -> value == asked
                }
            }
        }
        if (listPath.isEmpty()) return (body as? List<Any?>)?.filter(keep) ?: body
        var node: Any? = body
        for (k in listPath.split('.').dropLast(1)) node = (node as? Map<*, *>)?.get(k)
        val holder = node as? MutableMap<String, Any?> ?: return body
        (holder[listPath.substringAfterLast('.')] as? List<Any?>)?.let { holder[listPath.substringAfterLast('.')] = it.filter(keep) }
        return body
    }

    /** Slices the list at [listPath] by page (1-based) and size / page_size and fixes paging fields. */
    @Suppress("UNCHECKED_CAST")
    private fun page(body: Any?, listPath: String, query: Map<String, String>): Any? {
        val size = (query["size"] ?: query["page_size"] ?: query["limit"])?.toIntOrNull() ?: return body
        val pageNo = query["page"]?.toIntOrNull() ?: 1
        val offset = query["offset"]?.toIntOrNull() ?: ((pageNo - 1) * size)
        val holder = if (listPath.isEmpty()) null else {
            var node: Any? = body
            for (k in listPath.split('.').dropLast(1)) node = (node as? Map<*, *>)?.get(k)
            node as? MutableMap<String, Any?>
        }
        val full = (if (holder == null) body else holder[listPath.substringAfterLast('.')]) as? List<Any?> ?: return body
        val slice = full.drop(offset.coerceAtLeast(0)).take(size.coerceAtLeast(0))
        if (holder == null) return slice
        holder[listPath.substringAfterLast('.')] = slice
        val root = body as MutableMap<String, Any?>
        val meta = (root["metadata"] as? MutableMap<String, Any?>) ?: root
        val pages = (full.size + size - 1) / size
        for ((k, v) in listOf("page" to pageNo, "size" to size, "page_size" to size, "total" to full.size,
            "total_items" to full.size, "count" to full.size, "pages" to pages)) {
            if (meta.containsKey(k)) meta[k] = v
        }
        return body
    }

    /** [value] with its templates filled, as a new copy (its maps and lists are new; the data stays as loaded). */
    private fun fill(value: Any?, vars: Map<String, Any?>): Any? = when (value) {
        is String -> template(value, vars)
        is Map<*, *> -> value.entries.associateTo(LinkedHashMap()) { (k, v) -> k.toString() to fill(v, vars) }
        is List<*> -> value.mapTo(ArrayList()) { fill(it, vars) }
        else -> value
    }

    private val placeholder = Regex("\\$\\{([^}|]+)(?:\\|([^}]*))?\\}")

    private fun template(s: String, vars: Map<String, Any?>): Any? {
        if (!s.contains("\${")) return s
        fun resolve(m: MatchResult): Any? {
            val name = m.groupValues[1].trim()
            val v = lookup(vars, name)
            if (v != null || m.groups[2] == null) return v
            val d = m.groupValues[2]
            return runCatching { json.fromJson(d) }.getOrNull() ?: d
        }
        val whole = placeholder.matchEntire(s)
        if (whole != null) return deepCopy(resolve(whole))
        return placeholder.replace(s) { m -> resolve(m)?.let { tidy(it).toString() } ?: "" }
    }

    private fun lookup(vars: Map<String, Any?>, name: String): Any? {
        var node: Any? = vars
        for (k in name.split('.')) node = when (node) {
            is Map<*, *> -> node[k]
            is List<*> -> k.toIntOrNull()?.let { node.getOrNull(it) }
            else -> null
        }
        return node
    }

    private fun deepCopy(value: Any?): Any? = when (value) {
        is Map<*, *> -> value.entries.associateTo(LinkedHashMap()) { (k, v) -> k.toString() to deepCopy(v) }
        is List<*> -> value.mapTo(ArrayList()) { deepCopy(it) }
        else -> value
    }

    /** Whole doubles are written as integers, so Int and Long fields read them as written. */
    private fun tidy(value: Any?): Any? = when (value) {
        is Double -> if (value == Math.rint(value) && Math.abs(value) < 9.0e15) value.toLong() else value
        is Map<*, *> -> value.entries.associateTo(LinkedHashMap()) { (k, v) -> k.toString() to tidy(v) }
        is List<*> -> value.map { tidy(it) }
        else -> value
    }

    companion object {
        fun normaliseKey(key: String): String {
            val (method, path) = key.trim().split(Regex("\\s+"), limit = 2)
            return method.uppercase() + " " + path.substringBefore('?').trim('/')
        }
    }
}
