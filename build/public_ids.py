#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: each resource under src/main/res gets the number that
com.zallero.base.R holds for it, so aapt's table and the hand-written R agree. Run after adding
resources:  python3 build/public_ids.py"""
import os, re, xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
RES = os.path.join(ROOT, "src/main/res")
r_src = open(os.path.join(ROOT, "src/main/java/com/zallero/base/R.java")).read()
ids, kind = {}, None
for line in r_src.splitlines():
    m = re.match(r"\s*public static final class (\w+)", line)
    if m:
        kind = m.group(1)
    m = re.match(r"\s*public (?:static final|final static) int (\w+) = (0x[0-9a-fA-F]+|\d+);", line)
    if m and kind != "styleable":
        ids[(kind, m.group(1))] = int(m.group(2), 0)

found = set()
for folder in sorted(os.listdir(RES)):
    kind = folder.split("-")[0]
    for name in sorted(os.listdir(os.path.join(RES, folder))):
        path = os.path.join(RES, folder, name)
        if kind != "values":
            found.add((kind, name.split(".")[0]))
            for el in ET.parse(path).iter() if name.endswith(".xml") else []:
                for v in el.attrib.values():
                    if v.startswith("@+id/"):
                        found.add(("id", v[5:]))
        elif name != "public.xml":
            for el in ET.parse(path).getroot():
                t = el.get("type") if el.tag == "item" else el.tag
                t = {"string-array": "array", "integer-array": "array", "declare-styleable": None}.get(t, t)
                if t:
                    found.add((t, el.get("name").replace(".", "_")))
                if el.tag == "declare-styleable":
                    for attr in el:
                        found.add(("attr", attr.get("name")))

with open(os.path.join(RES, "values/public.xml"), "w") as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for kind, name in sorted(found):
        if (kind, name) in ids:
            out.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, name, ids[(kind, name)]))
    out.write("</resources>\n")
