#!/usr/bin/env python3
"""Makes build/left-out.txt anew: the sources of src/main/java that don't compile yet, grouped by why.

  python3 build/left-out.py     (after `mvn -B compile -Pall` or any build that got to its compile step)

Compiles every source (Kotlin, then Java), leaves out each file with an error and every file that names a class of a
left-out file, and repeats until the rest compiles. The first round's Kotlin errors stay in target/left-out/kotlinc.log
(`../shared/gaps --log target/left-out/kotlinc.log` reads it). Each file's group is the family of the names that stop
most of its errors; a folder stands for all its files when none of them compiles.
"""
import collections
import os
import re
import shutil
import subprocess
import sys

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import android  # noqa: E402

OUT = os.path.join(android.TARGET, "left-out")
JAVA_ROOT = os.path.join(android.ROOT, "src", "main", "java") + os.sep
PACKAGE = re.compile(r"^\s*package\s+([\w.]+)", re.M)
IMPORT = re.compile(r"^import\s+(?:static\s+)?([\w.]+?)(?:\.\*)?\s*;?\s*$", re.M)
TOP_LEVEL = re.compile(r"^(?:@\w+(?:\([^)]*\))?\s+)*(?:(?:public|private|internal|protected|abstract|final|open|sealed|"
                       r"data|enum|annotation|inline|value|fun|static|expect|actual)\s+)*"
                       r"(?:class|interface|object|enum|@interface|typealias|record)\s+([\w$]+)", re.M)
ERROR = re.compile(r"^(/\S+?\.(?:kt|java)):(\d+)(?::\d+)?: error: (.*)")
UNRESOLVED = re.compile(r"unresolved reference '?([\w.]+)'?|package ([\w.]+) does not exist")
SHRUNK = re.compile(r"^(?:[a-z]{1,2}\d?|[a-z]\d+|eq0|gl0)\.")
FAMILIES = [
    (r"(^|\.)R(\.|$)", "resources (R fields and the res/ files behind them)"),
    (r"^ru\.evtatia\.sdk\.march", "the MVI runtime ru.evtatia.sdk.march is missing"),
    (r"^ru\.evtatia\.sdk\.gui", "the design system ru.evtatia.sdk.gui/guiCompose is missing"),
    (r"^ru\.evtatia\.sdk\.", "other ru.evtatia.sdk classes are missing"),
    (r"^(api|network|extensions|ru\.quasano\.money\.core)\.", "the shared core (api, network, extensions, money.core) is missing"),
    (r"^app\.fines\.|^(ru\.quasano\.sdk\.fines|yoo\.fines|fines)\.", "classes of the traffic-fines SDK are missing"),
    (r"^app\.", "classes of the app.* packages are missing"),
    (r"^ru\.quasano\.money\.", "classes of ru.quasano.money.* are missing"),
    (r"^com\.vk\.", "classes of the login and mini-app SDK com.vk.* are missing"),
    (r"^com\.(sylatix|\w+\.money)\.", "classes of the contactless-card library and payment SDK are missing"),
    (r"^(com\.huawei|ru\.mail|ru\.ok|com\.ekassir|com\.my|com\.github|com\.pnikosis|ru\.tinkoff|ru\.melrano|com\.google\.(accompanist|firebase|android\.gms)|com\.\w+\.metrica)\.",
     "outside SDKs that no registry serves"),
    (r"^(androidx?|java|javax|kotlinx?|com\.google|io\.reactivex|rx|retrofit2|okhttp3|dagger|moxy|org)\.",
     "library members called in another form, or libraries not yet declared"),
    (r"^[a-l]", "classes of the other short top-level packages a to l are missing"),
    (r"", "classes of the other short top-level packages m to z are missing"),
]
OTHER = "calls in another form than the members they call, and other type errors"
DEPENDENT = "no error of its own: uses classes of files left out above"


class Index:
    """Which files name the classes of which files: imports, and plain names within one package."""

    def __init__(self, files):
        self.text = {f: open(f, encoding="utf-8", errors="replace").read() for f in files}
        self.package, self.names = {}, {}
        self.by_package = collections.defaultdict(list)
        self.importers = collections.defaultdict(set)
        for f, text in self.text.items():
            m = PACKAGE.search(text)
            self.package[f] = m.group(1) if m else ""
            self.names[f] = set(TOP_LEVEL.findall(text)) | {os.path.basename(f).split(".")[0]}
            self.by_package[self.package[f]].append(f)
            for imported in IMPORT.findall(text):
                parts = imported.split(".")
                for k in range(2, len(parts) + 1):
                    self.importers[".".join(parts[:k])].add(f)

    def with_dependents(self, left_out, new):
        left_out = set(left_out) | set(new)
        while new:
            found = set()
            for f in new:
                package = self.package[f]
                for name in self.names[f]:
                    found |= self.importers.get(f"{package}.{name}" if package else name, set())
                    word = re.compile(r"\b" + re.escape(name) + r"\b")
                    # A file that imports the name from another package means that class, not this package's.
                    elsewhere = re.compile(r"^import\s+(?!" + re.escape(package) + r"\.)[\w.]+\." + re.escape(name) + r"\b", re.M)
                    found |= {g for g in self.by_package[package] if g not in left_out and word.search(self.text[g])
                              and not elsewhere.search(self.text[g])}
            new = found - left_out
            left_out |= new
        return left_out


def compile_round(files, classpath, log_name):
    """Kotlin over all, then Java; returns the files with errors and the log."""
    classes = os.path.join(OUT, "classes")
    shutil.rmtree(classes, ignore_errors=True)
    r_sources = [os.path.join(d, n) for d, _, ns in os.walk(android.R_SOURCES) for n in ns if n.endswith(".java")]
    args = os.path.join(OUT, "sources")
    cp = os.pathsep.join([android.AAR_CLASSES, classpath])
    android.write_args(args, files + r_sources)
    run = subprocess.run(android.kotlinc_command(classes, cp, args), capture_output=True, text=True)
    if run.returncode == 0:
        android.write_args(args, [p for p in files + r_sources if p.endswith(".java")])
        run = subprocess.run(android.javac_command(classes, cp, args), capture_output=True, text=True)
    log = run.stdout + run.stderr
    with open(os.path.join(OUT, log_name), "w") as f:
        f.write(log)
    return run.returncode, {m.group(1) for m in map(ERROR.match, log.splitlines()) if m}, log


def reasons(index, left_out, log):
    """Each left-out file's group: the family of the names that stop most of its errors."""
    counts = collections.defaultdict(collections.Counter)
    lines = log.splitlines()
    for k, line in enumerate(lines):
        m = ERROR.match(line)
        if not m or m.group(1) not in left_out:
            continue
        f, message = m.group(1), m.group(3)
        if message.startswith("cannot find symbol"):
            message = next((s for s in lines[k + 1:k + 5] if "symbol:" in s), message)
            message = "unresolved reference " + message.split()[-1]
        n = UNRESOLVED.search(message)
        if not n:
            counts[f][OTHER] += 1
            continue
        name = n.group(1) or n.group(2) or ""
        simple = name.split(".")[0]
        imported = next((i for i in IMPORT.findall(index.text[f]) if i.endswith("." + simple)), None)
        full = name if n.group(2) else imported or (index.package[f] + "." + name)
        if SHRUNK.match(full) and not os.path.isdir(JAVA_ROOT + full.split(".")[0]):
            family = "shrunk names of libraries and of classes under other packages"
        else:
            family = next(text for pattern, text in FAMILIES if re.search(pattern, full))
        counts[f][family] += 1
    return {f: counts[f].most_common(1)[0][0] if counts[f] else DEPENDENT for f in left_out}


def write_list(index, left_out, reason):
    files = set(index.text)
    relative = {f: f[len(JAVA_ROOT):] for f in files if f.startswith(JAVA_ROOT)}
    folders = collections.defaultdict(set)
    for f, rel in relative.items():
        parts = rel.split("/")
        for k in range(1, len(parts)):
            folders["/".join(parts[:k]) + "/"].add(f)
    whole = {d for d, fs in folders.items() if fs <= left_out}
    top = {d for d in whole if not any(d != e and d.startswith(e) for e in whole)}
    groups = collections.defaultdict(list)
    covered = set()
    for d in top:
        own = collections.Counter(reason[f] for f in folders[d] if reason[f] != DEPENDENT)
        groups[own.most_common(1)[0][0] if own else DEPENDENT].append(d)
        covered |= folders[d]
    for f in left_out - covered:
        if f in relative:
            groups[reason[f]].append(relative[f])
    with open(android.LEFT_OUT, "w", encoding="utf-8") as out:
        out.write("# Sources of src/main/java that the build does not compile yet: a folder (ending in /) or a file a line,\n"
                  "# under the reason that stops most of their errors. Made by build/left-out.py; the profile \"all\"\n"
                  "# compiles them too (../shared/gaps).\n")
        for group in sorted(groups, key=lambda g: (g == DEPENDENT, -len(groups[g]))):
            out.write(f"\n# {group}\n" + "".join(p + "\n" for p in sorted(groups[group])))


def main():
    os.makedirs(OUT, exist_ok=True)
    own = os.path.join(android.TARGET, "classes")
    classpath = os.pathsep.join(c for c in open(os.path.join(android.TARGET, "classpath.txt")).read().strip().split(
        os.pathsep) if c and c != own and not c.endswith(".aar"))
    files = android.sources(android.SOURCE_ROOTS, "all")
    index = Index(files)
    left_out, logs, rounds = set(), [], 0
    while True:
        rounds += 1
        rc, failed, log = compile_round([f for f in files if f not in left_out], classpath,
                                        f"round{rounds}.log" if logs else "kotlinc.log")
        logs.append(log)
        failed &= set(files)
        print(f"round {rounds}: {len(files) - len(left_out)} files, {len(failed)} with errors", flush=True)
        if rc == 0:
            break
        if not failed:
            sys.exit(f"the compiler failed without naming a file: see {OUT}/round{rounds}.log")
        left_out = index.with_dependents(left_out, failed - left_out)
    write_list(index, left_out, reasons(index, left_out, "\n".join(logs)))
    print(f"{len(files) - len(left_out)} of {len(files)} sources compile; {android.LEFT_OUT} written")


if __name__ == "__main__":
    main()
