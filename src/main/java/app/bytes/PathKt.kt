/*
 * Parses slash- or backslash-separated path text into okio paths, optionally collapsing '..'
 * segments. Strings, and parent/child pairs joined by resolve, are copied into a buffer and handed
 * to buildPath. buildPath drains that buffer in two passes. First it reads the root: leading
 * separators, or a drive letter with a colon. Then it splits the rest into segments, filters them
 * and rejoins them with a single separator kind. The byte strings declared at the top are
 * immutable constants compared against while parsing.
 */
package app.bytes

import okio.Buffer as DataBuffer
import okio.Path as FilePath
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

private val slash = "/".encodeUtf8()
private val backslash = "\\".encodeUtf8()
/**
 * Used with indexOfElement, so a match is either single byte of this pair, not the two-byte
 * sequence.
 */
private val slashes = "/\\".encodeUtf8()
private val dot = ".".encodeUtf8()
private val dotDot = "..".encodeUtf8()

/**
 * buildPath drains the buffer it is given, so each call fills a fresh one.
 */
public fun String.toPath(normalize: Boolean): FilePath =
    buildPath(DataBuffer().apply { writeUtf8(this@toPath) }, normalize)

/**
 * 寻找路径字节串中最后一个斜杠的索引。
 */
private fun indexOfLastSlash(path: FilePath): Int {
    val lastSlash = path.toString().encodeUtf8().lastIndexOf(slash)
    return if (lastSlash != -1) lastSlash else path.toString().encodeUtf8().lastIndexOf(backslash)
}

/**
 * A path containing both kinds reports '/', and one containing neither returns null so that
 * resolve can fall back.
 */
private fun findSlash(path: FilePath): ByteString? {
    // 检查路径字节串是否包含斜杠或反斜杠。
    return when {
        path.toString().encodeUtf8().indexOf(slash) != -1 -> slash
        path.toString().encodeUtf8().indexOf(backslash) != -1 -> backslash
        else -> null
    }
}

private fun endsWithDotDot(path: FilePath): Boolean {
    return if (path.toString().encodeUtf8().endsWith(dotDot)) {
        (path.toString().encodeUtf8().size == 2) ||
                path.toString().encodeUtf8().rangeEquals(path.toString().encodeUtf8().size - 3, slash, 0, 1) ||
                path.toString().encodeUtf8().rangeEquals(path.toString().encodeUtf8().size - 3, backslash, 0, 1)
    } else {
        false
    }
}

/**
 * 计算根路径的长度。
 */
private fun computeRootLength(path: FilePath): Int {
    if (path.toString().encodeUtf8().size == 0) return -1

    // 检查是否以斜杠开头。
    if (path.toString().encodeUtf8()[0] == '/'.code.toByte()) {
        return 1
    }

    // 检查是否以反斜杠开头。
    if (path.toString().encodeUtf8()[0] == '\\'.code.toByte()) {
        if (path.toString().encodeUtf8().size > 2 &&
            path.toString().encodeUtf8()[1] == '\\'.code.toByte()
        ) {
            // 如果是UNC路径，找到下一个反斜杠的位置。
            val uncRootDelimiter = path.toString().encodeUtf8().indexOf(backslash, fromIndex = 2)
            return if (uncRootDelimiter == -1) path.toString().encodeUtf8().size else uncRootDelimiter
        }
        return 1
    }

    // 检查是否以盘符开头，例如 "C:\"。
    if (path.toString().encodeUtf8().size > 2 &&
        path.toString().encodeUtf8()[1] == ':'.code.toByte() &&
        path.toString().encodeUtf8()[2] == '\\'.code.toByte()
    ) {
        val driveLetter = path.toString().encodeUtf8()[0].toInt().toChar()
        val isLetter = driveLetter in 'a'..'z' || driveLetter in 'A'..'Z'
        return if (isLetter) 3 else -1
    }

    return -1
}

/**
 * 检查给定的缓冲区是否以 Windows 盘符和冒号开头。
 */
private fun isWindowsVolumeRoot(buffer: DataBuffer, slash: ByteString): Boolean {
    // Reads bytes 0 and 1 without consuming them. Drive roots are recognized only when backslash
    // is the chosen separator, so 'C:/x' ends up with 'C:' as an ordinary segment.
    if (slash != backslash) return false
    if (buffer.size < 2) return false
    if (buffer.get(1) != ':'.code.toByte()) return false

    val volumeLetter = buffer.get(0).toInt().toChar()
    return volumeLetter in 'a'..'z' || volumeLetter in 'A'..'Z'
}

/**
 * Consumes the whole buffer. The output is the root text followed by the kept segments joined with
 * rootPrefix, or '.' when both are empty.
 */
public fun buildPath(buffer: DataBuffer, normalize: Boolean): FilePath {
    val result = DataBuffer()
    var rootPrefix: ByteString? = null
    var segmentCount = 0

    // 遍历缓冲区以解析路径的根和段计数。
    while (true) {
        // Every leading separator is consumed and counted, but rootPrefix keeps the kind of the
        // first one; for example, \/a gives backslash and a count of 2.
        if (buffer.rangeEquals(0, slash) || buffer.rangeEquals(0, backslash)) {
            val byte = buffer.readByte()
            if (rootPrefix == null) {
                rootPrefix = separatorForByte(byte)
            }
            segmentCount++ // 在读取斜杠后增加段计数。
        } else {
            break
        }
    }

    // 判断是否为 Windows UNC 路径（以两个反斜杠开头）。
    val preserveDotDot = segmentCount >= 2 && rootPrefix == backslash
    if (preserveDotDot) {
        result.write(rootPrefix!!)
        result.write(rootPrefix)
    } else if (segmentCount > 0) {
        result.write(rootPrefix!!)
    } else {
        // 确定下一个斜杠的分隔符。
        val nextSlash = buffer.indexOfElement(slashes)
        // For a relative path, the separator is the first one found later in the text, or the
        // platform separator when there is none.
        if (rootPrefix == null) {
            rootPrefix = if (nextSlash == -1L) separatorForString(FilePath.DIRECTORY_SEPARATOR) else separatorForByte(buffer.get(nextSlash))
        }
        // 检查是否是 Windows 卷的根。
        if (isWindowsVolumeRoot(buffer, rootPrefix)) {
            // A separator right after the colon, as in C:\x, keeps C:\ as the root. 'C:x' keeps
            // only 'C:', and the rest becomes a segment.
            if (nextSlash == 2L) {
                result.write(buffer, 3L) // 移动盘符、冒号和斜杠。
            } else {
                result.write(buffer, 2L) // 移动盘符和冒号。
            }
        }
    }

    // 检查根部分是否为空。
    val rootIsEmpty = result.size == 0L

    // 将剩余的路径按分隔符拆分为段。
    val segments = mutableListOf<ByteString>()
    while (!buffer.exhausted()) {
        val nextSlash = buffer.indexOfElement(slashes)
        // The separator after each segment is read and discarded. A trailing separator therefore
        // adds nothing, and doubled separators produce empty segments that are dropped below.
        val nextByte = if (nextSlash == -1L) buffer.readByteString() else buffer.readByteString(nextSlash).also { buffer.readByte() }

        when (nextByte) {
            // A '..' that leaves this branch without reaching continue is discarded. For example,
            // '/..' becomes '/' whether or not normalize is set.
            dotDot -> {
                // 处理 ".." 段。
                if (rootIsEmpty || segments.isNotEmpty()) {
                    // Without normalize, '..' is kept verbatim. With it, a relative path keeps
                    // '..' only when nothing before it can cancel it: 'a/../..' drops 'a', then
                    // keeps one '..'.
                    if (!normalize || (rootIsEmpty && (segments.isEmpty() || segments.last() == dotDot))) {
                        segments.add(nextByte)
                        continue
                    }
                    // Under a double-backslash root the first segment is never removed, so
                    // \\host\.. stays \\host.
                    if (!preserveDotDot || segments.size != 1) {
                        segments.removeLastOrNull()
                        continue
                    }
                }
            }
            // Dot and empty segments are dropped even when normalize is false.
            dot, ByteString.EMPTY -> {
                // 忽略 "." 或空段。
            }
            else -> {
                // 添加其他有效段。
                segments.add(nextByte)
            }
        }
    }

    // 将段合并到结果缓冲区中。
    for (i in segments.indices) {
        // The root either ends with its separator or is a bare drive, so only segments after the
        // first get one; 'C:' plus 'foo' gives 'C:foo'.
        if (i > 0) {
            result.write(rootPrefix!!)
        }
        result.write(segments[i])
    }

    // 如果结果缓冲区为空，则添加 "."。
    if (result.size == 0L) {
        // Empty input, or a relative path that cancels out such as 'a/..' under normalize, becomes
        // '.'.
        result.write(dot)
    }

    // Normalization is off here because the segments were already processed above.
    return with(FilePath) { result.readUtf8().toPath(false) }
}

/**
 * 根据给定的字节返回相应的斜杠字节字符串。
 */
private fun separatorForByte(byte: Byte): ByteString = when (byte) {
    '/'.code.toByte() -> slash
    '\\'.code.toByte() -> backslash
    else -> throw IllegalArgumentException("not a directory separator: $byte")
}

/**
 * 根据给定的字符串返回相应的斜杠字节字符串。
 */
private fun separatorForString(string: String): ByteString = when (string) {
    "/" -> slash
    "\\" -> backslash
    else -> throw IllegalArgumentException("not a directory separator: $string")
}

/**
 * An absolute child, or one with a volume letter, is returned unchanged. Otherwise the parent
 * text, one separator and the child text are rebuilt together, so 'a/b' with '../c' and normalize
 * gives 'a/c'.
 */
public fun FilePath.resolve(child: FilePath, normalize: Boolean): FilePath {
    if (!child.isAbsolute && child.volumeLetter == null) {
        // The separator kind comes from the parent first, then the child, then the platform
        // default.
        val automaticSeparator = findSlash(this)
            ?: findSlash(child)
            ?: separatorForString(FilePath.DIRECTORY_SEPARATOR)
        val resultBuffer = DataBuffer().apply {
            write(this@resolve.toString().encodeUtf8())
            // An empty parent gets no separator, so the child is not turned into a rooted path.
            if (size > 0) {
                write(automaticSeparator)
            }
            write(child.toString().encodeUtf8())
        }
        return buildPath(resultBuffer, normalize)
    }
    return child
}
