#!/usr/bin/env python3
"""The Android steps of the Maven build (pom.xml runs them; there is no Android plugin for Maven here).

  android.py resources                    unpack the AARs' classes, run Debian's aapt: R.java for the app and every
                                          package whose R the code uses, and the compiled resources Robolectric reads;
                                          (with the app's and the AARs' assets, merged into one folder)
  android.py compile SCOPE CLASSPATH      Kotlin (reading the Java sources), then Java, into target/classes
  android.py test-compile SCOPE CLASSPATH the same for src/test/java into target/test-classes

SCOPE is "included" (every source less those listed in build/left-out.txt) or "all" (the profile "all").
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
SOURCE_ROOTS = ["src/main/java", "stubs"]
LEFT_OUT = os.path.join(ROOT, "build", "left-out.txt")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src", "main", "res")
AAR_FILES = os.path.join(TARGET, "aar-files")
AAR = os.path.join(TARGET, "aar")
AAR_CLASSES = os.path.join(TARGET, "aar-classes")
AAR_RES = os.path.join(TARGET, "aar-res")
R_SOURCES = os.path.join(TARGET, "generated-sources", "r")
RESOURCE_APK = os.path.join(TARGET, "resources.ap_")
TEST_CONFIG = os.path.join(TARGET, "test-config", "com", "android", "tools", "test_config.properties")
MERGED_ASSETS = os.path.join(TARGET, "assets")
ANDROID_NS = "{http://schemas.android.com/apk/res/android}"
# Library resource folders for platform versions that the API 29 framework of Debian's aapt doesn't know.
NEWER_THAN_AAPT = re.compile(r"-v(3\d|[4-9]\d)\b")


def run(cmd, **kwargs):
    print("+", " ".join(cmd[:6]), "..." if len(cmd) > 6 else "", flush=True)
    return subprocess.run(cmd, **kwargs).returncode


def left_out_patterns():
    """Lines of build/left-out.txt: a folder (ending in /) or a file, relative to src/main/java."""
    patterns = []
    if os.path.exists(LEFT_OUT):
        for line in open(LEFT_OUT, encoding="utf-8"):
            line = line.split("#", 1)[0].strip()
            if line:
                patterns.append(line)
    return patterns


def sources(roots, scope):
    patterns = [] if scope == "all" else left_out_patterns()
    folders = tuple(p for p in patterns if p.endswith("/"))
    files = {p for p in patterns if not p.endswith("/")}
    found = []
    for root in roots:
        base = os.path.join(ROOT, root)
        for folder, _, names in os.walk(base):
            for name in names:
                if not name.endswith((".kt", ".java")):
                    continue
                path = os.path.join(folder, name)
                rel = os.path.relpath(path, base)
                if root == "src/main/java" and (rel in files or rel.startswith(folders)):
                    continue
                found.append(path)
    return sorted(found)


def library_packages():
    """Package name of each unpacked AAR, by its folder."""
    packages = {}
    for name in sorted(os.listdir(AAR)):
        manifest = os.path.join(AAR, name, "AndroidManifest.xml")
        if os.path.exists(manifest):
            packages[name] = ET.parse(manifest).getroot().get("package")
    return packages


def unpack_aars():
    """Each AAR into its folder, and every AAR's classes.jar (and libs/*.jar) into one folder for the compilers and
    the tests (with the Kotlin module files that make the AARs' top-level functions visible to Kotlin)."""
    stamp = os.path.join(AAR_CLASSES, ".done")
    if os.path.exists(stamp) and os.path.getmtime(stamp) > os.path.getmtime(AAR_FILES):
        return
    shutil.rmtree(AAR, ignore_errors=True)
    for name in sorted(os.listdir(AAR_FILES)):
        with zipfile.ZipFile(os.path.join(AAR_FILES, name)) as z:
            z.extractall(os.path.join(AAR, name[:-len(".aar")]))
    shutil.rmtree(AAR_CLASSES, ignore_errors=True)
    os.makedirs(AAR_CLASSES)
    for name in sorted(os.listdir(AAR)):
        jars = [os.path.join(AAR, name, "classes.jar")]
        libs = os.path.join(AAR, name, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(AAR_CLASSES, [n for n in z.namelist()
                                               if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
    open(stamp, "w").close()


def app_resources():
    """The app's res/ as aapt reads it: Debian's aapt has no navigation type, so the navigation graphs go in as xml
    resources (their R.navigation fields then name the same resources); without graphs, res/ itself."""
    graphs = os.path.join(APP_RES, "navigation")
    if not os.path.isdir(graphs):
        return APP_RES
    out = os.path.join(TARGET, "app-res")
    shutil.rmtree(out, ignore_errors=True)
    shutil.copytree(APP_RES, out, ignore=shutil.ignore_patterns("navigation"))
    os.makedirs(os.path.join(out, "xml"), exist_ok=True)
    ids, defined = set(), set()
    for name in os.listdir(graphs):
        shutil.copy(os.path.join(graphs, name), os.path.join(out, "xml", name))
        ids.update(re.findall(r'"@id/(\w+)"', open(os.path.join(graphs, name), encoding="utf-8").read()))
    for name in os.listdir(os.path.join(APP_RES, "values")):
        text = open(os.path.join(APP_RES, "values", name), encoding="utf-8").read()
        for item in re.findall(r'<item\b[^>]*\btype="id"[^>]*>', text):
            defined.update(re.findall(r'\bname="(\w+)"', item))
    with open(os.path.join(out, "values", "navigation-ids.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n" + "".join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids - defined)) +
                "</resources>\n")
    return out


def library_resources():
    """Each AAR's res/, less the folders that aapt can't read, in aapt's terms, as aapt -S folders."""
    folders = []
    known = framework_attributes()
    for name in sorted(os.listdir(AAR)):
        res = os.path.join(AAR, name, "res")
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        out = os.path.join(AAR_RES, name)
        shutil.rmtree(out, ignore_errors=True)
        for sub in os.listdir(res):
            if not NEWER_THAN_AAPT.search(sub):
                shutil.copytree(os.path.join(res, sub), os.path.join(out, sub))
        macros = {}
        for sub in os.listdir(out):
            if sub.startswith("values"):
                for values in os.listdir(os.path.join(out, sub)):
                    macros.update(aapt_values(os.path.join(out, sub, values), known))
        aapt_references(out, macros, known)
        folders.append(out)
    return folders


def framework_attributes():
    """Names of the attributes that Debian's framework-res.apk defines."""
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x\w+ android:attr/(\w+)", dump))


def aapt_values(path, known):
    """Writes what aapt2 reads and aapt doesn't in aapt's terms: <id> as <item type="id">, no <macro> (returned by
    name, to be put in where it is used), a fraction <dimen> as an <item>, each attribute of a declare-styleable or
    style once, no format on android: ones and none that the framework is too old for."""
    text = open(path, encoding="utf-8").read()
    if not re.search(r"<id |<macro|<declare-styleable|%</dimen>|\"android:", text):
        return {}
    for prefix, uri in re.findall(r'xmlns:(\w+)="([^"]+)"', text):
        if not re.match(r"ns\d+$", prefix):
            ET.register_namespace(prefix, uri)
    tree = ET.parse(path)
    root = tree.getroot()
    macros = {}
    for child in list(root):
        if child.tag == "id" or child.tag == "dimen" and (child.text or "").endswith("%"):
            child.set("type", child.tag)
            child.tag = "item"
        elif child.tag == "macro":
            macros[child.get("name")] = (child.text or "").strip()
            root.remove(child)
        elif child.tag in ("declare-styleable", "style"):
            names = set()
            for attr in list(child):
                name = attr.get("name", "")
                if name in names or name.startswith("android:") and name[8:] not in known:
                    child.remove(attr)
                elif attr.get("name", "").startswith("android:"):
                    attr.attrib.pop("format", None)
                names.add(attr.get("name"))
    tree.write(path, encoding="utf-8", xml_declaration=True)
    return macros


def aapt_references(res, macros, known):
    """Puts each @macro/ in where it is used, drops android: attributes that the framework is too old for, and
    declares the ids that are named by @id/ (aapt2 allows that before the @+id/, aapt doesn't)."""
    ids, defined = set(), set()
    for folder, _, names in os.walk(res):
        for name in names:
            if not name.endswith(".xml"):
                continue
            path = os.path.join(folder, name)
            text = open(path, encoding="utf-8").read()
            ids.update(re.findall(r'"@id/(\w+)"', text))
            for item in re.findall(r'<item\b[^>]*\btype="id"[^>]*>', text):
                defined.update(re.findall(r'\bname="(\w+)"', item))
            changed = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], text)
            changed = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else "", changed)
            if changed != text:
                open(path, "w", encoding="utf-8").write(changed)
    ids -= defined
    if ids:
        os.makedirs(os.path.join(res, "values"), exist_ok=True)
        with open(os.path.join(res, "values", "aapt-ids.xml"), "w", encoding="utf-8") as f:
            f.write("<resources>\n" + "".join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids)) + "</resources>\n")


def code_r_packages():
    """Packages whose R the code uses (imported ones, under their name or an alias, and the packages of files that name
    R unqualified), those whose R.java the code holds itself, and each R.type.name the code names (through an alias
    of R or of one of its nested classes too)."""
    imported = re.compile(r"^import\s+([\w.]+)\.R(?:\s+as\s+\w+)?\s*;?\s*$", re.M)
    package = re.compile(r"^\s*package\s+([\w.]+)", re.M)
    named = re.compile(r"(?<![\w.])(?:[a-z_]\w*\.)*\w*R\.(anim|animator|array|attr|bool|color|dimen|drawable|font|fraction|id|integer|"
                       r"interpolator|layout|menu|mipmap|navigation|plurals|raw|string|style|styleable|transition|xml)"
                       r"\.(\w+)")
    qualified = re.compile(r"(?<![\w.])((?:[a-z_]\w*\.)+[a-z_]\w*)\.R\.(?:anim|array|attr|bool|color|dimen|drawable|id|"
                           r"integer|layout|menu|plurals|string|style|styleable)\.\w")
    nested_alias = re.compile(r"^import\s+([\w.]+)\.R\.(\w+)\s+as\s+(\w+)\s*;?\s*$", re.M)
    r_alias = re.compile(r"^import\s+[\w.]+\.R\s+as\s+(\w+)\s*;?\s*$", re.M)
    used, own, names = set(), set(), set()
    for path in sources(SOURCE_ROOTS, "all"):
        text = open(path, encoding="utf-8", errors="replace").read()
        m = package.search(text)
        if os.path.basename(path) == "R.java":
            own.add(m.group(1) if m else "")
            continue
        found = named.findall(text)
        for package_name, kind, alias in nested_alias.findall(text):
            used.add(package_name)
            found += [(kind, name) for name in re.findall(r"(?<![\w.])" + alias + r"\.(\w+)", text)]
        for alias in r_alias.findall(text):
            found += re.findall(r"(?<![\w.])" + alias + r"\.(\w+)\.(\w+)", text)
        names.update(found)
        used.update(imported.findall(text))
        used.update(qualified.findall(text))
        if m and re.search(r"(?<![\w.])R\.\w+\.\w", text) and not imported.search(text):
            used.add(m.group(1))
    return used, own, names


def read_symbols(path):
    """aapt's text symbols: (type, name) -> (java type, value)."""
    symbols = {}
    for line in open(path, encoding="utf-8"):
        java_type, kind, name, value = line.rstrip("\n").split(" ", 3)
        symbols[(kind, name)] = (java_type, value)
    return symbols


def view_ids():
    """Names the code reads from the app R's nested class ViewIds (R.ViewIds.name, or ViewIds.name where imported)."""
    names = set()
    for path in sources(SOURCE_ROOTS, "all"):
        text = open(path, encoding="utf-8", errors="replace").read()
        names.update(re.findall(r"\bR\.ViewIds\.(\w+)", text))
        if re.search(r"^import\s+[\w.]+\.R\.ViewIds\b", text, re.M):
            names.update(re.findall(r"(?<![\w.])ViewIds\.(\w+)", text))
    return names


def write_r(package, symbols, wanted, view_id_names=()):
    """R.java of one package with the wanted (type, name) pairs that the resources hold, and each styleable's
    attribute indexes with it; the ids named in view_id_names again in a nested class ViewIds."""
    by_kind = {}
    for kind, name in sorted(symbols):
        if (kind, name) in wanted or kind == "styleable" and (kind, name.split("_", 1)[0]) in wanted:
            by_kind.setdefault(kind, []).append(name)
    folder = os.path.join(R_SOURCES, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as f:
        f.write(f"/* Made by build/android.py from aapt's symbols. */\npackage {package};\n\npublic final class R {{\n")
        for kind, names in by_kind.items():
            f.write(f"    public static final class {kind} {{\n")
            for name in names:
                java_type, value = symbols[(kind, name)]
                f.write(f"        public static final {java_type} {name} = {value};\n")
            f.write("    }\n")
        if view_id_names:
            f.write("    public static final class ViewIds {\n")
            for name in sorted(n for n in view_id_names if ("id", n) in symbols):
                f.write(f"        public static final int {name} = {symbols[('id', name)][1]};\n")
            f.write("    }\n")
        f.write("}\n")


def add_newer_framework_attributes(symbols):
    """Puts back the styleable entries of android: attributes that Debian's framework is too old for (android:lStar):
    aapt leaves them out, the libraries' code reads them. Each goes into its array with the platform id that the
    library's R.txt gives, in aapt's order (by id), and the array's other indexes move with it."""
    for r_txt in sorted(glob.glob(os.path.join(AAR, "*", "R.txt"))):
        lines = [line.split(" ", 3) for line in open(r_txt, encoding="utf-8").read().splitlines()]
        arrays = {n: [int(i, 16) for i in re.findall(r"0x\w+", v)] for t, k, n, v in lines if t == "int[]"}
        for t, k, name, index in lines:
            styleable = name.split("_android_")[0]
            if t != "int" or k != "styleable" or "_android_" not in name or ("styleable", name) in symbols \
                    or ("styleable", styleable) not in symbols or not arrays.get(styleable, [0])[int(index)]:
                continue
            java_type, value = symbols[("styleable", styleable)]
            ids = [int(i, 16) for i in re.findall(r"0x\w+", value)]
            fields = {n: ids[int(v)] for (kind, n), (jt, v) in symbols.items()
                      if kind == "styleable" and jt == "int" and n.startswith(styleable + "_")}
            fields[name] = arrays[styleable][int(index)]
            ids = sorted(set(ids) | {fields[name]})
            symbols[("styleable", styleable)] = (java_type, "{ " + ", ".join(f"0x{i:08x}" for i in ids) + " }")
            for field, attribute in fields.items():
                symbols[("styleable", field)] = ("int", str(ids.index(attribute)))


def merge_assets():
    """Every AAR's assets and the app's (which win), in one folder, as the Android build packages them."""
    shutil.rmtree(MERGED_ASSETS, ignore_errors=True)
    os.makedirs(MERGED_ASSETS)
    for assets in [os.path.join(AAR, name, "assets") for name in sorted(os.listdir(AAR))] + \
            [os.path.join(ROOT, "src", "main", "assets")]:
        if os.path.isdir(assets):
            shutil.copytree(assets, MERGED_ASSETS, dirs_exist_ok=True)


def resources():
    os.makedirs(TARGET, exist_ok=True)
    unpack_aars()
    merge_assets()
    app_package = ET.parse(MANIFEST).getroot().get("package")
    symbols_dir = os.path.join(TARGET, "symbols")
    os.makedirs(symbols_dir, exist_ok=True)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "-M", MANIFEST, "-I", FRAMEWORK, "-F", RESOURCE_APK,
           "-A", MERGED_ASSETS, "-m", "-J", symbols_dir, "--output-text-symbols", symbols_dir]
    for res in [app_resources()] + library_resources():
        if os.path.isdir(res):
            cmd += ["-S", res]
    if run(cmd):
        sys.exit("aapt failed")
    symbols = read_symbols(os.path.join(symbols_dir, "R.txt"))
    add_newer_framework_attributes(symbols)
    graphs = os.path.join(APP_RES, "navigation")
    for name in sorted(os.listdir(graphs)) if os.path.isdir(graphs) else []:
        symbols[("navigation", name.rsplit(".", 1)[0])] = symbols[("xml", name.rsplit(".", 1)[0])]
    shutil.rmtree(R_SOURCES, ignore_errors=True)
    write_r(app_package, symbols, set(symbols), view_ids())
    used, own, names = code_r_packages()
    libraries = library_packages()
    for name, package in libraries.items():
        r_txt = os.path.join(AAR, name, "R.txt")
        if package not in own and os.path.exists(r_txt):
            write_r(package, symbols, {tuple(line.split(" ", 3)[1:3]) for line in open(r_txt)})
    for package in used - own - set(libraries.values()) - {app_package}:
        write_r(package, symbols, names)
    os.makedirs(os.path.dirname(TEST_CONFIG), exist_ok=True)
    with open(TEST_CONFIG, "w") as f:
        f.write(f"android_resource_apk={RESOURCE_APK}\n"
                f"android_merged_manifest={MANIFEST}\n"
                f"android_merged_assets={MERGED_ASSETS}\n"
                f"android_custom_package={app_package}\n")


def kotlin_compiler():
    tools = os.path.join(TARGET, "kotlinc")
    jars = [os.path.join(tools, j) for j in sorted(os.listdir(tools)) if j.endswith(".jar")]
    plugins = os.path.join(tools, "plugins")
    return jars, [os.path.join(plugins, j) for j in sorted(os.listdir(plugins))]


def kotlinc_command(out, classpath, args_file, friends=()):
    """kotlinc (errors with full paths) over the sources named in args_file. android-all's framework classes carry
    android.annotation nullability, which the SDK's android.jar only gives as warnings (@RecentlyNullable): Kotlin
    reads it the same way here."""
    compiler, plugins = kotlin_compiler()
    cmd = ["java", "-Dorg.jetbrains.kotlin.cliMessageRenderer=FullPath", "-Xmx" + os.environ.get("KOTLINC_HEAP", "14g"),
           "-Xss8m", "-cp", os.pathsep.join(compiler), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "-d", out,
           "-classpath", classpath, "-jvm-target", "17", "-no-stdlib", "-no-reflect", "-nowarn",
           "-Xsuppress-version-warnings", "-Xbackend-threads=0", "-Xjvm-default=all-compatibility",
           "-Xnullability-annotations=@android.annotation:warn"]
    cmd += ["-Xplugin=" + p for p in plugins]
    if friends:
        cmd.append("-Xfriend-paths=" + ",".join(friends))
    return cmd + ["@" + args_file]


def javac_command(out, classpath, args_file):
    """javac, no annotation processing (the generated classes are in the tree), every error shown."""
    return ["javac", "-J-Xmx6g", "-d", out, "-cp", os.pathsep.join([out, classpath]), "-source", "17", "-target", "17",
            "-encoding", "UTF-8", "-proc:none", "-nowarn", "-Xlint:none", "-Xmaxerrs", "1000000", "-Xmaxwarns", "0",
            "@" + args_file]


def write_args(args_file, files):
    with open(args_file, "w") as f:
        f.write("\n".join(f'"{p}"' for p in files))


def compile_tree(files, classpath, out, friends=()):
    """kotlinc over the Kotlin files (with the Java ones to read), then javac over the Java files."""
    os.makedirs(out, exist_ok=True)
    kotlin = [f for f in files if f.endswith(".kt")]
    java = [f for f in files if f.endswith(".java")]
    print(f"compiling {len(kotlin)} Kotlin and {len(java)} Java files into {os.path.relpath(out, ROOT)}", flush=True)
    cp = os.pathsep.join([AAR_CLASSES] + [c for c in classpath.split(os.pathsep) if c and not c.endswith(".aar")])
    args_file = os.path.join(TARGET, os.path.basename(out) + ".sources")
    if kotlin:
        write_args(args_file, kotlin + java)
        if run(kotlinc_command(out, cp, args_file, friends)):
            sys.exit("kotlinc failed")
    if java:
        write_args(args_file, java)
        if run(javac_command(out, cp, args_file)):
            sys.exit("javac failed")


def main():
    step = sys.argv[1]
    if step == "resources":
        resources()
    elif step == "compile":
        files = sources(SOURCE_ROOTS, sys.argv[2])
        files += [os.path.join(d, n) for d, _, ns in os.walk(R_SOURCES) for n in ns if n.endswith(".java")]
        classes = os.path.join(TARGET, "classes")
        shutil.rmtree(classes, ignore_errors=True)
        with open(os.path.join(TARGET, "classpath.txt"), "w") as f:
            f.write(sys.argv[3])
        compile_tree(files, sys.argv[3], classes)
    elif step == "test-compile":
        files = sources(["src/test/java"], "all")
        if files:
            classes = os.path.join(TARGET, "classes")
            compile_tree(files, sys.argv[3], os.path.join(TARGET, "test-classes"), [classes])


if __name__ == "__main__":
    main()
